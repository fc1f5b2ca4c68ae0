/*
 * Defines the view callback that receives the fetched text as a nullable string, and the presenter
 * call that starts the fetch.
 */
package cn.pelvelix.comeasy.net.mvp.contract

import cn.pelvelix.material.interfaces.IView

interface AgreementContract {

    interface View : IView {

        fun getSuccess(data: String?)
    }

    interface Presenter {

        fun getwebData()
    }
}
