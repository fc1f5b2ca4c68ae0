/*
 * Sends the logout request for the settings screen and reports back to its view. getLoginOut shows
 * loading and posts to user/logout with no parameters. Errors pass their message to
 * onConnectError, and onComplete hides the loading.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import cn.pelvelix.easy.mine.net.mvp.contract.SettingContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class SettingPresenter : BasePresenterBrief<SettingContract.View>(), SettingContract.Presenter {

    override fun getLoginOut() {
        getView()?.showLoading()
        HttpManager.Builder()
            .url("user/logout")
            .build()
            .post(object : OnResultListener<BaseResultBean<Any>>() {
                override fun onSuccess(result: BaseResultBean<Any>?) {
                    super.onSuccess(result);
                    // Only code 20000 calls getSuccess; any other code, or a null body, gives the
                    // view no callback.
                    if (result != null) {
                        if (20000 == result.code) {
                            getView()?.getSuccess()
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    getView()?.onConnectError(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            })
    }
}
