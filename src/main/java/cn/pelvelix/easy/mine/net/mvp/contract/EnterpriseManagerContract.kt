/*
 * Declares company management: exitCompany and the view's onSuccessData both carry a list index,
 * while changeCompany reports success through its onsuccess lambda instead of a view callback.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import android.content.Context

import cn.pelvelix.im.bean.CompanyListBean
import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：公司管理接口
 */
interface EnterpriseManagerContract {
  interface View : IView {
    fun onSuccessData(index: Int)
  }

  interface Presenter {
    fun exitCompany(context: Context, itemData: CompanyListBean, index: Int)
    fun changeCompany(
      context: Context,
      companyId: String,
      companyName: String,
      onsuccess: () -> Unit
    )
  }
}
