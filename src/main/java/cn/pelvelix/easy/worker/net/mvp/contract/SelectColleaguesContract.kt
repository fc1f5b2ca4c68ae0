/*
 * The presenter loads colleagues either as a company tree of a given type or from a user range.
 * The view receives a contact list that may be null.
 */
package cn.pelvelix.easy.worker.net.mvp.contract

import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.lowcode.bean.SelectUserRangeBean
import cn.pelvelix.material.interfaces.IView

interface SelectColleaguesContract {

    interface Presenter {
        fun getCompanyTree(type: Int)
        fun getUserListByMember(selectUserRangeBean: SelectUserRangeBean)
    }

    interface View : IView {
        fun refreshColleagues(colleagues: MutableList<ContactItemBean>?)
    }
}
