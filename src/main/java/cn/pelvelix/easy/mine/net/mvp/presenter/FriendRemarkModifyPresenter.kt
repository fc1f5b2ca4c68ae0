/*
 * Binds the friend remark modify view to the base presenter; calling getFriendInfo sends no
 * request and changes no view state.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import cn.pelvelix.easy.mine.net.mvp.contract.FriendRemarkModifyContract
import cn.pelvelix.material.mvp.BasePresenterBrief

class FriendRemarkModifyPresenter : BasePresenterBrief<FriendRemarkModifyContract.View>(),
    FriendRemarkModifyContract.Presenter {

    override fun getFriendInfo() {
    }


}
