/*
 * Loads one article by id, and the view receives the detail, which may be null.
 */
package cn.pelvelix.easy.worker.net.mvp.contract

import cn.pelvelix.easy.worker.net.bean.ArticleDetail
import cn.pelvelix.material.interfaces.IView

interface OAArticleDetailContract {

    interface Presenter {
        fun getArticle(id: String)
    }

    interface View : IView {
        fun getSuccess(data: ArticleDetail?)
    }
}
