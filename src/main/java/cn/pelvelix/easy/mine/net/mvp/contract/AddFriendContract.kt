/*
 * Pairs a view and a presenter for adding friends; AddFriendPresenter implements the presenter and
 * calls the matching view method only when the server answers with code 20000.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.comeasy.bean.AddFriendBean
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：发起好友申请处理
 */
interface AddFriendContract {
  interface View : IView {
    fun searchSuccess(userInfoBean: UserInfoEntity)//根据id查找好友成功

    fun addSuccess()//发起好友申请成功

    fun refreshResponse()//同意 || 拒绝申请成功 刷新
  }

  interface Presenter {
    /**
     * AddFriendPresenter sends this value as the userId parameter.
     */
    fun searchFriend(phone: String)//根据id查找好友
    fun addUserFriendApply(addFriendEntity: AddFriendBean?)//发起好友申请
    fun responseFriend(applyId: Int, verifyStatus: String)//同意 || 拒绝申请
  }
}
