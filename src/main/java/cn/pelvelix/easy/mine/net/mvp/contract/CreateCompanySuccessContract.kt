/*
 * The presenter sends a company invitation built from nullable company and user details; the view
 * loads an untyped data list.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：邀请家人 同步通讯录 操作 定义接口
 */
interface CreateCompanySuccessContract {
  interface View : IView {
    fun loadData(data: List<Any>)//加载数据
  }

  interface Presenter {
    fun inviteCompany(
      companyId: String?,
      companyName: String?,
      userName: String?,
      inviteRealname: String?
    )

  }
}
