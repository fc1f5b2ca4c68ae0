/*
 * Presenter fetches the latest system messages or one page of them and marks messages read by id,
 * and the view refreshes either nullable list.
 */
package cn.pelvelix.easy.message.net.mvp.contract

import cn.pelvelix.comeasy.bean.SystemMessageEntity
import cn.pelvelix.material.interfaces.IView

interface SystemMessageContract {

    interface Presenter{
        fun getLastSystemMessage()

        fun getSystemMessage( page: Int)

        fun readSystemMessageIds(ids: List<String>)
    }
    interface View:IView{
        fun refreshLastSystemMessages(list:List<SystemMessageEntity>?)
        fun refreshSystemMessages(list:List<SystemMessageEntity>?)
        fun getSuccess()
    }
}
