/*
 * Declares the main screen's MVP pair: a view told when work completes, and a presenter that
 * refreshes user info, connects web and switches tenant by code and tab name.
 */
package cn.pelvelix.easy.view.mvp.contract;

import android.content.Context;

import cn.pelvelix.material.interfaces.IView;

public interface MainContract {

    interface View extends IView {
        void onComplete();
    }

    interface Presenter {
        void updateUserInfo(Context context);

        void connectWeb();

        void changeCompany(Context mContext, String tenantCode, String tabName);
    }
}
