/*
 * Shows the user's email accounts, marks the selected one as current, and lets the user switch
 * accounts, open an account, or add one. initView wires up the list adapter, the switch adapter
 * and the bottom-sheet dialog. initData then observes the account LiveData and sends each list to
 * both adapters. The observer sets currentAccount, which the switch callback reads.
 */
package cn.pelvelix.easy.email.view.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.view.dialog.CustomSheetDialog
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.databinding.ActivityEmailAccountManagerBinding
import cn.pelvelix.easy.email.databinding.ItemAccountBinding
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.view.adapter.AccountListAdapter
import cn.pelvelix.easy.email.view.adapter.AccountManagerListAdapter
import cn.pelvelix.easy.email.view.viewmodel.EmailViewModel
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil

class EmailAccountManagerActivity : BaseDatabindingActivity<ActivityEmailAccountManagerBinding, EmailViewModel>(), View.OnClickListener {

    private lateinit var accountListAdapter: AccountManagerListAdapter

    /**
     * The account flagged isSelected in the latest emitted list, or null when none is flagged.
     */
    private var currentAccount: EmailAccount? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_email_account_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this

        binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.black_close_icon)
        Log.d("test", "===height===${StatusbarUtils.getStatusBarHeight(this)}")
        // Top padding equals the status bar height, which pushes the title bar content below the
        // status bar; the bottom gets 10dp.
        binding.titleBarRoot.root.setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, ScreenUtil.dip2px(this, 10f))

        binding.rvAccountList.layoutManager = LinearLayoutManager(this)
        // The callback receives an item position and opens the account screen with the account at
        // that position.
        accountListAdapter = AccountManagerListAdapter(this) {
            RouteUtils.gotoNextActivity(
                "/email/activity/EmailAccountActivity",
                accountListAdapter.getItem(it)
            )
        }
        binding.rvAccountList.adapter = accountListAdapter


        switchAccountAdapter = AccountListAdapter(this) {
            val switchAccount = switchAccountAdapter.getItem(it)
            // Picking the account that is already current skips changeAccount and only closes the
            // dialog.
            if (currentAccount!!.accountId != switchAccount.accountId) {
                viewModel.changeAccount(currentAccount!!, switchAccount)
            }
            switchAccountDialog.dismiss()
        }

        switchAccountDialog = CustomSheetDialog(switchAccountAdapter)
    }

    override fun initData() {
        viewModel.emailAccountLiveData.observe(this) {
            // Resetting first means a list with no flagged account leaves the label empty; if
            // several are flagged, the last one wins.
            currentAccount = null
            binding.tvCurrentEmail.text = ""
            for (account in it) {
                if (account.isSelected) {
                    currentAccount = account
                    binding.tvCurrentEmail.text = currentAccount!!.accountId
                }
            }
            // With accounts [a, b] and neither flagged, a is asked to become selected; an empty
            // list selects nothing.
            if (it.isNotEmpty() && currentAccount == null) {
                viewModel.setAccountSelect(it[0])
            }
            // Both adapters receive the same list, so the page and the switch dialog show
            // identical accounts.
            accountListAdapter.updateItems(it)

            switchAccountAdapter.updateItems(it)
        }
    }

    override fun getViewModel(): Class<EmailViewModel> {
        return EmailViewModel::class.java
    }

    override fun onClick(v: View) {
        // Layout views reach this handler through binding.click, which is set in initView.
        when (v.id) {
            R.id.title_bar_left_iv -> {
                finish()
            }
            R.id.bt_switch -> {
                // 弹出账号选择框
                switchAccountDialog.show(supportFragmentManager, "switch_account")
            }
            R.id.tv_add_account -> {
                RouteUtils.gotoNextActivity("/email/activity/AddEmailAccountActivity")
            }
            else -> {

            }
        }
    }

    // 切换账号
    private lateinit var switchAccountDialog: CustomSheetDialog<EmailAccount, ItemAccountBinding>

    /**
     * Feeds the switch dialog; it is assigned in initView before the dialog is built around it.
     */
    private lateinit var switchAccountAdapter: AccountListAdapter

}
