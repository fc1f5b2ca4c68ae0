/*
 * A result listener that passes a company-configuration reply to the presenter's view. A reply
 * with code 20000 delivers its data to getCompanyConfigSuccess. Any other code, or a transport
 * error, sends the message to onConnectError, and completion hides the loading indicator. Each
 * callback checks the presenter's view first, so nothing is sent to a view that has gone.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter;

import cn.pelvelix.easy.mine.net.bean.CompanyConfigBean;
import cn.pelvelix.easy.mine.net.mvp.contract.CreateCompanyContract;

import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;

class CompanyConfigCallback extends OnResultListener<BaseResultBean<CompanyConfigBean>> {

    final CreateCompanyPresenter presenter;

    CompanyConfigCallback(CreateCompanyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResultBean<CompanyConfigBean> result) {
        super.onSuccess(result);
        // The view is read through the presenter at each callback rather than stored, so a view
        // detached before the reply arrives is skipped; a null result is dropped without any view
        // call.
        if (presenter.getView() == null||result==null) {
            return;
        }
        if (20000 == result.getCode()) {
            ((CreateCompanyContract.View) presenter.getView()).getCompanyConfigSuccess(result.getData());
        } else {
            ((CreateCompanyContract.View) presenter.getView()).onConnectError(result.getMessage());
        }
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        if (presenter.getView() != null) {
            ((CreateCompanyContract.View) presenter.getView()).onConnectError(message);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (presenter.getView() != null) {
            ((CreateCompanyContract.View) presenter.getView()).hideLoading();
        }
    }
}
