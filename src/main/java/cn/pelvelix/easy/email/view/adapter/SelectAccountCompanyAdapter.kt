/*
 * Lists companies, each row holding a nested SelectAccountAdapter of that company's contacts. On
 * every bind, a flat contact list is built in a fixed order: groups first (each with its members
 * in emails), then business mailboxes, then employees. Entries matching an address given earlier
 * to setLastSelected start out selected, so that call must come before rows bind. Toggling a
 * contact flips its flag and reports the bean and its new state through onItemClick.
 */
package cn.pelvelix.easy.email.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.email.bean.SelectAccountBean
import cn.pelvelix.easy.email.bean.SelectAccountCompanyBean
import cn.pelvelix.easy.email.databinding.ItemSelectAccountCompanyBinding

/**
 * 选择联系人 - 公司列表
 */
class SelectAccountCompanyAdapter(
    val context: Context,
    val onItemClick: (SelectAccountBean, Boolean) -> Unit
) : BaseEmptyAdapter<SelectAccountCompanyBean, ItemSelectAccountCompanyBinding>(context) {

    /**
     * This holds a copy of the previous selection and is read on every bind. Taps in the nested
     * lists never update it.
     */
    private val lastSelectList = mutableListOf<SelectAccountBean>()

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemSelectAccountCompanyBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: SelectAccountCompanyBean?) {
        holder?.viewBinding?.apply {
            val companyBean = getItem(position)
            tvCompany.text = companyBean.companyName

            // The list is rebuilt on every bind, so flags set by taps do not survive a rebind
            // except through lastSelectList.
            val emailList = mutableListOf<SelectAccountBean>()

            // A null mailboxList leaves the nested list empty.
            companyBean.mailboxList?.let {
                //群组邮箱
                if (it.groupMailboxList.isNotEmpty()) {
                    it.groupMailboxList.forEach { group ->
                        val groupBean = SelectAccountBean(name = group.businessName)

                        // Each member's display name is its stage name, falling back to the
                        // username when that is null or empty.
                        group.emailAddressList.forEach { email ->
                            groupBean.emails.add(
                                SelectAccountBean(
                                    email.avatar,
                                    if (email.stageName.isNullOrEmpty()) email.username else email.stageName,
                                    email.companyEmail
                                )
                            )
                        }

                        emailList.add(groupBean)
                    }
                }

                //公共邮箱
                if (it.businessMailboxList.isNotEmpty()) {
                    // Business entries carry only a name and an address, with no avatar.
                    it.businessMailboxList.forEach { business ->
                        emailList.add(
                            SelectAccountBean(
                                name = business.businessName, email = business.emailAddress
                            )
                        )
                    }
                }

                //普通邮箱
                if (it.employeeMailboxList.isNotEmpty()) {
                    it.employeeMailboxList.forEach { employee ->
                        emailList.add(
                            SelectAccountBean(
                                employee.avatar,
                                if (employee.stageName.isNullOrEmpty()) employee.username else employee.stageName,
                                employee.companyEmail
                            )
                        )
                    }
                }
            }

            rvAccountList.layoutManager = LinearLayoutManager(context)
            // pos is used as an index into emailList, whose order matches the list given to
            // updateItems.
            val accountAdapter = SelectAccountAdapter(context) { adapter, pos ->
                emailList[pos].apply {
                    // Tapping an unselected row sets isSelected to true and reports (bean, true).
                    // A second tap reports (bean, false).
                    isSelected = !isSelected
                    onItemClick(this, isSelected)
                    adapter.notifyItemChanged(pos)
                }
            }
            rvAccountList.adapter = accountAdapter

            //设置上次选定的
            emailList.forEach { e ->
                lastSelectList.forEach { last ->
                    if (e.emails.isNullOrEmpty()) {
                        // A single mailbox is preselected only when its own address equals a
                        // previously selected one.
                        if (e.email == last.email) {
                            e.isSelected = true
                        }
                    } else {
                        // A group is preselected if any member address matches, even though only
                        // some of its members may have been chosen before.
                        e.emails.forEach {
                            if (it.email == last.email) {
                                e.isSelected = true
                            }
                        }
                    }
                }
            }

            accountAdapter.updateItems(emailList)

            // Only the first company starts expanded. Since this runs on each bind, a manual
            // expand or collapse is reset whenever the row rebinds.
            if (position == 0) {
                rvAccountList.visibility = View.VISIBLE
            } else {
                rvAccountList.visibility = View.GONE
            }

            // Tapping the company name toggles its contact list between shown and hidden.
            tvCompany.setOnClickListener {
                if (rvAccountList.visibility == View.VISIBLE) {
                    rvAccountList.visibility = View.GONE
                } else {
                    rvAccountList.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * This replaces the stored selection rather than merging into it. Rows already bound keep
     * their flags until they rebind.
     */
    fun setLastSelected(lastList: List<SelectAccountBean>) {
        lastSelectList.clear()
        lastSelectList.addAll(lastList)
    }
}
