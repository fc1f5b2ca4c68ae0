/*
 * Declares one parameterless presenter request and one parameterless view callback.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：二维码相关处理
 */
interface InviteJoinCompanyByQRContract {
  interface View : IView {
    fun getSuccess()
  }

  interface Presenter {
    fun getFriendInfo()
  }
}
