/*
 * Loads the current user's identity-verification history with a single request and passes the list
 * to the view.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import cn.pelvelix.easy.mine.net.bean.AuthHistoryBean
import cn.pelvelix.easy.mine.net.mvp.contract.AuthHistoryContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class AuthHistoryPresenter : BasePresenterBrief<AuthHistoryContract.View>(), AuthHistoryContract.Presenter {

    /**
     * No parameters are sent. A reply with code 20000 goes to loadData. Transport errors use the
     * two-argument onConnectError with their code.
     */
    override fun loadHistory() {
        HttpManager.Builder()
                .url("AppUser/getAuthenticationList")
                .build()
                .post(object : OnResultListener<BaseResultBean<List<AuthHistoryBean>>>() {
                    override fun onSuccess(result: BaseResultBean<List<AuthHistoryBean>>?) {
                        super.onSuccess(result)
                        if (result != null && 20000 == result.code) {
                            view?.loadData(result.data)
                        } else {
                            // For a null body, the message passed here is null.
                            view?.onConnectError(result?.message)
                        }
                    }

                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        view?.onConnectError(code, message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
    }
}
