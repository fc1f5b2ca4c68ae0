/*
 * The presenter pages through articles by title key, and the view gets the page number together
 * with the returned list.
 */
package cn.pelvelix.easy.worker.net.mvp.contract

import cn.pelvelix.easy.worker.net.bean.ArticleList
import cn.pelvelix.material.interfaces.IView

interface OAArticleContract {

    interface Presenter {
        fun getArticleList(page: Int, key: String, pageCount: Int)
    }

    interface View : IView {
        fun getSuccess(page: Int, data: ArticleList?)
    }
}
