/*
 * Loads one approval's details by id and submits an action with a reason and the shown form data.
 * The view is told of the details, of a finished approval and of completion.
 */
package cn.pelvelix.easy.worker.net.mvp.contract

import cn.pelvelix.comeasy.bean.ApprovalDetailsBean
import cn.pelvelix.comeasy.bean.ComponentResult
import cn.pelvelix.material.interfaces.IView

interface WatchApprovalContract {

    interface Presenter {
        fun getApprovalInfoWith(id: Int)

        fun approval(id: Int, action: Int, reason: String, tempShowData: MutableList<ComponentResult>)

    }

    interface View: IView {

        fun refreshInfoView(detail: ApprovalDetailsBean)

        fun approvalResultSuccess()

        fun onComplete()
    }
}
