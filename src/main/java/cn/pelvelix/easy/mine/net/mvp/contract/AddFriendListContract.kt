/*
 * Declares the friend-request list screen: AddFriendListPresenter implements these calls and fills
 * each view callback only from a server response with code 20000.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.comeasy.bean.AddFriendBean
import cn.pelvelix.comeasy.bean.CommonFriendInfo
import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：添加好友列表处理
 */
interface AddFriendListContract {
  interface View : IView {
    /**
     * Receives null when the search succeeds but returns an empty list.
     */
    fun searchSuccess(userInfoBean: CommonFriendInfo?)//根据姓名查找好友成功

    fun getListSuccess(list: List<CommonFriendInfo>?)//获取申请列表成功

    fun applySuccess(friendBean: AddFriendBean)//申请加好友成功

    fun responseSuccess(userInfoBean: Any?)//同意 || 拒绝申请成功 刷新
  }

  interface Presenter {
    fun searchFriend(phone: String)//根据姓名查找好友

    fun getFriendList()//获取好友申请列表

    fun applyFriendWith(friend: AddFriendBean)//申请加好友

    fun responseFriend(applyId: Int, verifyStatus: String)//同意 || 拒绝申请
  }
}
