/*
 * One presenter call fetches the statistic status, and the view gets a bare success signal.
 */
package cn.pelvelix.easy.worker.net.mvp.contract

import cn.pelvelix.material.interfaces.IView

interface StatisticContract {

    interface Presenter {
        fun getStatisticStatus()
    }

    interface View : IView {
        fun success()
    }
}
