/*
 * Declares friend request verification: the presenter loads, sends, agrees to or refuses a request
 * identified by applyId, and the view has callbacks for the loaded FriendBean, a sent request and
 * a refusal status.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.comeasy.bean.FriendBean
import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：添加好友验证
 */
interface FriendAddContract {
  interface View : IView {
    fun getSuccess(friendBean: FriendBean)//获取数据成功

    fun applySuccess()//好友申请验证发起成功

    fun feedbackSuccess(applyStatus: String)//拒绝发起成功
  }

  interface Presenter {
    fun getUserFriendApply(applyId: Int)//获取数据

    fun operationUserFriendApply(applyId: Int, validationMessage: String, applyStatus: String)//发起申请

    fun agreeUserFriendApply(applyId: Int, markName: String)//同意申请

    fun refuseUserFriendApply(applyId: Int)//拒绝申请
  }
}
