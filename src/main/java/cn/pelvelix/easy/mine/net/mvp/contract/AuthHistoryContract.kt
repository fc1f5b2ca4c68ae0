/*
 * Declares a one-call contract: the presenter loads past verification records and the view
 * receives them as a list.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.easy.mine.net.bean.AuthHistoryBean
import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：认证历史接口
 */
interface AuthHistoryContract {
  interface View : IView {
    fun loadData(list: List<AuthHistoryBean>)//加载历史认证
  }

  interface Presenter {
    fun loadHistory()//查找历史认证
  }
}
