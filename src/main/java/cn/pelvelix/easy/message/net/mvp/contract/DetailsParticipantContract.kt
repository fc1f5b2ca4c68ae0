package cn.pelvelix.easy.message.net.mvp.contract

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.material.interfaces.IView

/**
 * Loads user details for the participants of a schedule.
 */
interface DetailsParticipantContract {

    interface Presenter{
        /**
         * Takes participant ids as strings; the presenter sends them as a JSON array under userIdList.
         */
        fun getUserList(list: ArrayList<String>)
    }

    interface View: IView {
        fun onSussess(user: List<UserInfoEntity>)
    }
}
