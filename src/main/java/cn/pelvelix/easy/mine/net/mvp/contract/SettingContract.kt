/*
 * Declares logging out, with a parameterless getSuccess callback on the view.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：更多设置相关处理
 */
interface SettingContract {
  interface View : IView {
    fun getSuccess()
  }

  interface Presenter {
    fun getLoginOut()//退出登录
  }
}
