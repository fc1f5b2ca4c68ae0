/*
 * Defines the company binding screen's presenter and view. The presenter uploads images, binds a
 * company by name and fetches the authorization template, and the view receives an uploaded file
 * URL or the apply result.
 */
package cn.pelvelix.easy.mine.net.mvp.contract;

import android.content.Context;

import cn.pelvelix.material.interfaces.IView;

import com.pelvelix.net.bean.BaseResultBean;

import java.util.List;

public interface CompanyBindingContract {
    interface Presenter {
        //上传图片
        void uploadImage(String path);

        //确定提交
        void bindCompany(String realName, String companyName, List<String> images);

        //下载经办人委托书
        void getStaticFile(Context context);

    }

    interface View extends IView {
        //联网出错提示
        void showLoadFailMsg(String msg);

        //展示吐司
        void showToast(String msg);

        /**
         * Receives the url field read from the upload response's data object.
         */
        void uploadImageSuccess(String fileUrl);

        void addCommit(BaseResultBean entity);

    }
}
