/*
 * Declares a single lookup: the presenter fetches a friend's details for a possibly null userId,
 * and the view receives a UserInfoEntity.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import android.content.Context

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：好友信息处理
 */
interface FriendInfoContract {
  interface View : IView {
    fun getSuccess(userInfoBean: UserInfoEntity)//获取数据
  }

  interface Presenter {
    fun getFriendInfo(context: Context, userId: String?)//获取数据
  }
}
