/*
 * Lists the companies the user belongs to and lets a non-admin member leave one after confirming
 * in a dialog. Leaving goes through the presenter. If the company being left is the one currently
 * selected, the adapter first switches to another company from the stored user info and calls
 * exitCompany only from the block given to changeCompany. Otherwise it exits directly.
 */
package cn.pelvelix.easy.mine.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.CompanyManagerItemBinding
import cn.pelvelix.easy.mine.net.mvp.presenter.EnterPriseManagerPresenter
import cn.pelvelix.im.bean.CompanyListBean
import cn.pelvelix.material.widget.CustomDialog

class EnterpriseManagerItemAdapter(
    context: Context,
    val mPresenter: EnterPriseManagerPresenter
) :
    BaseEmptyAdapter<CompanyListBean, CompanyManagerItemBinding>(context) {
    var context: Context

    init {
        this.context = context
    }

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return CompanyManagerItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: CompanyListBean
    ) {
        holder?.viewBinding?.apply {
            companyName.text = itemData.companyName

            // Admins get the manager label and no exit button, so this row offers them no way to
            // leave.
            if (itemData.isAdmin == 1) {
                tvManager.visibility = View.VISIBLE
                exitCompany.visibility = View.GONE
            } else {
                tvManager.visibility = View.GONE
                exitCompany.visibility = View.VISIBLE
            }

            exitCompany.setOnClickListener {
                // position is captured at bind time and passed to the presenter as the row's
                // index.
                showConfirmDialog(itemData, position)
            }
        }
    }

    private fun showConfirmDialog(itemData: CompanyListBean, index: Int) {
        val dialog = CustomDialog.Builder(context)
            .setDrawTop(ContextCompat.getDrawable(context, R.mipmap.yellow_cicle_mark))
            .setTitle("当前提示")
            .setMessage("当前操作不可恢复，确定退出当前企业吗？")
            .setPositiveButton("确认退出") { dialog, _ ->
                dialog.dismiss()

                //  如果删除的是当前选中的公司
                if (LiveDataUtil.getCompanySelected()?.companyId == itemData.companyId) {
                    var companyBean =
                        UserInfoUtil.getSPUserInfo()?.companyList?.firstOrNull { !it.companyId.equals(itemData.companyId) }

                    if (companyBean == null) { // 删除最后一个
                        // There is no other company to switch to, so the exit is sent without a
                        // switch.
                        mPresenter.exitCompany(context, itemData, index)
                        return@setPositiveButton
                    }

                    // 切换公司
                    mPresenter.changeCompany(
                        context,
                        companyBean.companyId,
                        companyBean.companyName
                    ) {
                        // Leaving is chained inside the changeCompany callback rather than sent
                        // alongside the switch call.
                        mPresenter.exitCompany(context, itemData, index)
                    }
                } else {
                    mPresenter.exitCompany(context, itemData, index)
                }
            }
            .setNegativeButton("我再想想") { dialog, _ ->
                dialog.dismiss()
            }
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
            .create()
        dialog.show()
    }
}
