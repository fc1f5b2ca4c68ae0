/*
 * Requests one page of articles filtered by title key and hands it to the view along with its page
 * number. Loading is shown first and hidden in onComplete. Transport errors go to onConnectError,
 * while a failure code from the server becomes a short toast.
 */
package cn.pelvelix.easy.worker.net.mvp.presenter

import cn.pelvelix.easy.worker.net.bean.ArticleList
import cn.pelvelix.easy.worker.net.mvp.contract.OAArticleContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class OAArticlePresenter : BasePresenterBrief<OAArticleContract.View>(), OAArticleContract.Presenter {
    override fun getArticleList(page: Int, key: String, pageCount: Int) {
        getView().showLoading()
        // Unlike the detail request, no token is sent. The key goes out under title, and each page
        // holds 20 rows.
        HttpManager.Builder()
            .url("article/getList")
            .param("page", page)
            .param("pageCount", 20)
            .param("title", key)
            .build()
            .post(object : OnResultListener<BaseResultBean<ArticleList>>() {
                override fun onSuccess(result: BaseResultBean<ArticleList>?) {
                    super.onSuccess(result)
                    if (result != null) {
                        // Code 20000 forwards the page number and data, and any other code toasts
                        // result.message. A null result does neither.
                        if (result.code == 20000) {
                            getView()?.getSuccess(page, result.data)
                        } else {
                            ToastUtils.showShort(result.message)
                        }
                    }

                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    getView()?.onConnectError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            })
    }
}
