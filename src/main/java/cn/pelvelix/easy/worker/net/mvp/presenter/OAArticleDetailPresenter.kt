/*
 * Fetches one article by id with the saved user token and passes the detail to the view. Loading
 * is shown before the POST and hidden in onComplete. Connection errors go to onConnectError with
 * their code and message.
 */
package cn.pelvelix.easy.worker.net.mvp.presenter

import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.worker.net.bean.ArticleDetail
import cn.pelvelix.easy.worker.net.mvp.contract.OAArticleDetailContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class OAArticleDetailPresenter : BasePresenterBrief<OAArticleDetailContract.View>(), OAArticleDetailContract.Presenter {

    override fun getArticle(id: String) {
        getView()?.showLoading()
        HttpManager.Builder()
            .url("article/getInfo")
            .param("token", UserInfoUtil.getSPUserInfo()?.token)
            .param("id", id)
            .build()
            .post(object : OnResultListener<BaseResultBean<ArticleDetail>>() {
                override fun onSuccess(result: BaseResultBean<ArticleDetail>?) {
                    super.onSuccess(result)
                    // Only a response whose code equals 20000 reaches getSuccess, and its data may
                    // still be null. Any other code is dropped without telling the view, which
                    // then only sees loading being hidden.
                    if (result?.code == 20000) {
                        getView()?.getSuccess(result.data)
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
