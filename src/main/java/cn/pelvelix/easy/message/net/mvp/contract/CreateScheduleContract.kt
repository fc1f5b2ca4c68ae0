/*
 * Pairs a presenter that sends new or amended schedules with a view that shows loading, errors and
 * a success callback for each.
 */
package cn.pelvelix.easy.message.net.mvp.contract

import cn.pelvelix.easy.message.net.bean.RequestAmendScheduleBean
import cn.pelvelix.easy.message.net.bean.RequstAddScheduleBean
import cn.pelvelix.material.interfaces.IView

interface CreateScheduleContract {

    interface Presenter{
        fun doAddUserSchedule(addScheduleEntity:RequstAddScheduleBean)

        fun doAmendUserSchedule(bean:RequestAmendScheduleBean)

    }

    interface View: IView {
        fun addSuccess()
        fun AmendSuccess()
    }
}
