/*
 * Binds a new mail account in two stages: tapping enter sends a status check for the typed
 * address, and the status result decides whether to log in. accountStatusLiveData lets login go
 * ahead when the list is empty or its first entry's status is neither 0 nor 2. Login is then tried
 * only for addresses containing one of three domains; any other address shows the error dialog.
 * After loginEmail, a failure arrives on loginFailLiveData and reuses the same dialog. Once
 * currentEmailAccount is set, a new emission of emailAccountLiveData closes the screen.
 */
package cn.pelvelix.easy.email.view.activity

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.databinding.ActivityAddEmailAccountBinding
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.view.viewmodel.EmailViewModel
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.utils.ScreenUtil
import org.xbill.DNS.config.AndroidResolverConfigProvider

/**
 * 新增邮箱账号
 */
class AddEmailAccountActivity : BaseDatabindingActivity<ActivityAddEmailAccountBinding, EmailViewModel>(),
    View.OnClickListener {

    /**
     * Created on first use by showUnSupportDialog and kept for later calls, so repeated failures
     * reuse one dialog instance.
     */
    private var dialog: cn.pelvelix.material.widget.CustomDialog? = null

    /**
     * 获取布局文件
     */
    override fun getLayoutId(): Int = R.layout.activity_add_email_account

    /**
     * 获取ViewModel
     */
    override fun getViewModel(): Class<EmailViewModel> = EmailViewModel::class.java

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.black_close_icon)
        // Top padding equal to the status bar height keeps the title bar below it, and the bottom
        // gap is 10dp converted to pixels.
        binding.titleBarRoot.root.setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, ScreenUtil.dip2px( this@AddEmailAccountActivity, 10f))
        binding.cbShowPassword.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Changing inputType resets the cursor, so each branch moves it back to the end of
                // the text.
                binding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.etPassword.setSelection(binding.etPassword.length())

            } else {
                // Hidden mode combines the text class with the password variation, while the
                // visible variation is set on its own.
                binding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding.etPassword.setSelection(binding.etPassword.length())
            }
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        viewModel.emailAccountLiveData.observe(this, {
            // While no account is current, an emission only picks the selected one, and if several
            // are selected the last one wins. Once one is set, any further emission is taken as a
            // finished binding, which shows the toast and closes the screen.
            if (viewModel.currentEmailAccount == null) {
                it.forEach { account ->
                    if (account.isSelected) {
                        viewModel.currentEmailAccount = account
                    }
                }
            } else {
                ToastUtils.showShort("绑定成功")
                finish()
            }
        })
        viewModel.loginFailLiveData.observe(this, {
            showUnSupportDialog()
        })
        viewModel.accountStatusLiveData.observe(this, {
            if (it.isNotEmpty()) {
                // Only the first entry is checked, which matches the single account sent by
                // checkAccountStatus.
                if (it[0].status == 0 || it[0].status == 2) {
                    ToastUtils.showShort("当前邮箱不可用")
                } else {
                    // Hands the application context to dnsjava's Android resolver configuration on
                    // every attempt, before the domain check and loginEmail.
                    AndroidResolverConfigProvider.setContext(applicationContext)
                    val account = binding.etAccount.text.toString().trim()
                    val password = binding.etPassword.text.toString().trim()
                    if (isSupportEmail(account)) {
                        viewModel.loginEmail(account, password)
                    } else {
                        showUnSupportDialog()
                    }
                }
            } else {
                AndroidResolverConfigProvider.setContext(applicationContext)
                val account = binding.etAccount.text.toString().trim()
                val password = binding.etPassword.text.toString().trim()
                if (isSupportEmail(account)) {
                    viewModel.loginEmail(account, password)
                } else {
                    showUnSupportDialog()
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv ->
                finish()
            R.id.bt_enter -> {
                val account = binding.etAccount.text.toString().trim()
                val spUserInfo = UserInfoUtil.getSPUserInfo()
                // Without stored user info, the user id becomes an empty string and the check
                // still goes ahead.
                val userId = spUserInfo?.userId ?: ""
                // A placeholder account that carries only the typed address and the user id; the
                // answer comes back through accountStatusLiveData.
                viewModel.checkAccountStatus( listOf( EmailAccount( account, "", "", "", userId, "", false, "", false) ) )
            }
            R.id.iv_clear ->
                binding.etAccount.setText("")
        }
    }

    private fun isSupportEmail(accountId: String): Boolean {
        // Uses contains, so a domain may appear anywhere in the text, not only at its end.
        return accountId.contains("@partner-one.example") ||
                accountId.contains("@partner-two.example") ||
                accountId.contains("@company.example")
    }

    private fun showUnSupportDialog() {
        if (dialog == null) {
            dialog = CustomDialog.Builder(this)
                .setDrawTop(ContextCompat.getDrawable(this, R.mipmap.yellow_cicle_mark))
                .setTitle("账号或密码错误")
                .setMessage("请确认信息填写是否正确")
                .setPositiveButton("确定"){ dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton("取消"){ dialog, _ ->
                    dialog.dismiss()
                }
                .setButtonDefaultTextColor(R.color.color_666666)
                .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
                .create()
        }
        // Keeps the dialog from being shown again while it is already open, for example when
        // several failures arrive close together.
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
    }
}
