/*
 * Declares two ways to load approval lists, each with its own view callback. getApprovalList
 * answers with one MyApprovalBean. getApprovalList2 pages its results and gets back the rows along
 * with the tab position, page and total count.
 */
package cn.pelvelix.easy.worker.net.mvp.contract

import cn.pelvelix.comeasy.bean.ApprovalListResult
import cn.pelvelix.easy.worker.net.bean.MyApprovalBean
import cn.pelvelix.material.interfaces.IView

interface MyApprovalFragmentContract {

    interface Presenter {
        fun getApprovalList(createUserId: Int, approvalInfoType: Int, relateParentType: Int, relateType: Int, time: String, keyword: String, approvalStatus: Int)

        /**
         * fragmentPosition and page pass unchanged to getApprovalListSuccess2. The nullable
         * filters can be left out of the request.
         */
        fun getApprovalList2(
            typeList: List<Int>,
            page: Int,
            fragmentPosition: Int,
            keyword: String?,
            flowIdList: MutableList<String>?,
            compnayId: String?
        )
    }

    interface View: IView {
        fun getApprovalListSuccess(result: MyApprovalBean)

        fun getApprovalListSuccess2(
            result: List<ApprovalListResult>?,
            fragmentPosition: Int,
            page: Int,
            allCount: Int
        )
    }
}
