/*
 * Presenter loads a schedule by Int id, looks up users by id list, deletes by String id and sets a
 * status, and each request has its own view callback.
 */
package cn.pelvelix.easy.message.net.mvp.contract

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.easy.message.net.bean.ScheduleListBean
import cn.pelvelix.material.interfaces.IView

interface ScheduleMessageDetailsContract {

    interface Presenter{
        fun getScheduleBuId(scheduleId: Int)

        fun getUserById(idlist: List<String>)

        fun delete(scheduleId: String)

        fun setUserScheduleStatus(scheduleId: Int,status:Int)
    }

    interface View:IView{
        fun getSuccess(data:ScheduleListBean)

        fun getUserById(user:List<UserInfoEntity>)

        fun deleteSuccess()

        fun getUserStatus(status:Int)
    }
}
