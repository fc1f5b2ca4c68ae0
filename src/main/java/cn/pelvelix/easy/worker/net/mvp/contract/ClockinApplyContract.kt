/*
 * Pairs a presenter with one fetch call and a view with one success callback.
 */
package cn.pelvelix.easy.worker.net.mvp.contract

import cn.pelvelix.material.interfaces.IView

interface ClockinApplyContract {

    interface Presenter {
        fun getFriendInfo()
    }

    interface View : IView {
        fun getSuccess()
    }
}
