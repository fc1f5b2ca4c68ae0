/*
 * Defines the clock-in screen's presenter and view: the presenter fetches settings, submits a
 * clock-in and asks for status, and the view receives the settings or a success signal.
 */
package cn.pelvelix.easy.worker.net.mvp.contract

import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.material.interfaces.IView

interface ClockContract {

    interface Presenter {
        fun getClockInConfig()
        fun clockin(clockData: String, status: String, clockImg: String, remark: String)
        fun getClockInStatus()
    }

    interface View : IView {
        fun getConfigSuccess(config: ClockInConfig?)
        fun clockinSuccess()
        fun success()
    }
}
