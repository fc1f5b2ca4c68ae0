/*
 * Posts a request for the system constant named userPrivacyPolicy and passes the outcome to the
 * attached view. A response code of 20000 sends the data to getSuccess, and any other code sends
 * the server message to onConnectError. onComplete hides the view's loading indicator. Each
 * callback checks view for null because the view may have detached before the response arrives.
 */
package cn.pelvelix.comeasy.net.mvp.presenter

import cn.pelvelix.comeasy.net.mvp.contract.AgreementContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class AgreementPresenter : BasePresenterBrief<AgreementContract.View>(),
    AgreementContract.Presenter {
    override fun getwebData() {

        HttpManager.Builder()
            .url("common/getSystemConstant")
            .param("param", "userPrivacyPolicy")
            .build()
            .post(object : OnResultListener<BaseResultBean<String>>() {
                override fun onSuccess(result: BaseResultBean<String>) {
                    super.onSuccess(result)
                    if (view != null) {
                        if (20000 == result.code) {
                            view.getSuccess(result.data)
                        } else {
                            view.onConnectError(result.message)
                        }
                    }
                }

                // Only the superclass handler runs here, so the view gets no call from this path.
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)

                }

                override fun onComplete() {
                    super.onComplete()
                    if (view != null) {
                        view.hideLoading()
                    }
                }
            })

    }
}
