/*
 * Requests schedules between an optional start and end time and returns a nullable list to the
 * view.
 */
package cn.pelvelix.easy.message.net.mvp.contract

import cn.pelvelix.easy.message.net.bean.ScheduleListBean
import cn.pelvelix.material.interfaces.IView

interface ScheduleContract {

    interface Presenter{
        fun getScheduleList(startTime: String?, endTime: String?)
    }
    interface View:IView{
        fun getSuccess(list:List<ScheduleListBean>?)
    }
}
