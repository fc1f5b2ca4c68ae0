/*
 * Pairs presenter and view interfaces, and neither one declares any member of its own.
 */
package cn.pelvelix.easy.worker.net.mvp.contract

import cn.pelvelix.material.interfaces.IView

interface MyApprovalContract {

    interface Presenter {

    }

    interface View: IView {

    }
}
