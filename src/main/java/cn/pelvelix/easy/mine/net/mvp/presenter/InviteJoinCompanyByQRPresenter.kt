/*
 * Binds the QR company-invitation view to the base presenter; calling getFriendInfo sends no
 * request and changes no view state.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import cn.pelvelix.easy.mine.net.mvp.contract.InviteJoinCompanyByQRContract
import cn.pelvelix.material.mvp.BasePresenterBrief

class InviteJoinCompanyByQRPresenter : BasePresenterBrief<InviteJoinCompanyByQRContract.View>(), InviteJoinCompanyByQRContract.Presenter {

    override fun getFriendInfo() {
    }
}
