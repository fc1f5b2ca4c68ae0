/*
 * Binds MyApprovalContract's view to the base presenter and adds no behavior of its own.
 */
package cn.pelvelix.easy.worker.net.mvp.presenter

import cn.pelvelix.easy.worker.net.mvp.contract.MyApprovalContract
import cn.pelvelix.material.mvp.BasePresenterBrief

class MyApprovalPresenter : BasePresenterBrief<MyApprovalContract.View>(), MyApprovalContract.Presenter {

}
