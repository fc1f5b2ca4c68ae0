/*
 * Declares a parameterless load request whose only result callback, getSuccess, carries no data.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：好友备注修改
 */
interface FriendRemarkModifyContract {
  interface View : IView {
    fun getSuccess()//完成数据加载
  }

  interface Presenter {
    fun getFriendInfo()//获取数据
  }
}
