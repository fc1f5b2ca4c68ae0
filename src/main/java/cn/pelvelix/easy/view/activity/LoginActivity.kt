/*
 * Drives a login screen with two modes that share one input field: SMS code login when loginType
 * is 0 and password login when it is 1. The mode comes from the intent extra "key" (through
 * injection or onNewIntent) and flips with the bottom toggle link. resetCodeLogin and
 * resetPassLogin reconfigure the field and prefill it from the "last_login" entry in MMKV. Every
 * edit runs afterChanged, which enables the code button and the login button. Those buttons call
 * LoginPresenter, which reports back through refreshVerifyCode, verifyCodeError and
 * refreshLoginResult; the last of these stores "last_login", syncs user info and leaves the
 * screen.
 */
package cn.pelvelix.easy.view.activity

import android.content.ComponentName
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.MyTextWatcher
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.utils.getContent
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.R
import cn.pelvelix.easy.mine.databinding.ActivityLoginBinding
import cn.pelvelix.easy.mine.databinding.LayoutLoginBottomBinding
import cn.pelvelix.easy.mine.databinding.LayoutLoginMiddleBinding
import cn.pelvelix.easy.mine.databinding.LayoutLoginNewBottomBinding
import cn.pelvelix.easy.mine.databinding.LayoutLoginTopBinding
import cn.pelvelix.easy.mine.net.mvp.contract.LoginContract
import cn.pelvelix.easy.mine.net.mvp.presenter.LoginPresenter
import cn.pelvelix.material.widget.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.DeviceUtils
import com.pelvelix.utils.MathUtils
import com.pelvelix.utils.StatusBarUtil
import com.tencent.mmkv.MMKV

class LoginActivity : BaseEmptyActivity<LoginPresenter, ActivityLoginBinding>(), MyTextWatcher,
    LoginContract.View {

    /**
     * 0 selects code login and 1 selects password login; the toggle only switches between these
     * two values.
     */
    @JvmField
    @Autowired(name = "key")
    var loginType: Int = 0

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    /**
     * Connection errors are also shown to the user as a short toast.
     */
    override fun onConnectError(error: String) {
        super.onConnectError(error)
        ToastUtils.showShort(error)
    }

    /**
     * All four layout bindings bind the same root view, so they find their views inside the
     * activity's inflated layout; each binds on first use, which happens in initView.
     */
    private val loginTopBinding by lazy {
        LayoutLoginTopBinding.bind(viewBinding.root)
    }
    private val middleBinding by lazy {
        LayoutLoginMiddleBinding.bind(viewBinding.root)
    }
    private val bottomBinding by lazy {
        LayoutLoginBottomBinding.bind(viewBinding.root)
    }
    private val newBottomBinding by lazy {
        LayoutLoginNewBottomBinding.bind(viewBinding.root)
    }

    /**
     * Verify id from a successful code request; it is sent with both login kinds and stays null
     * until refreshVerifyCode stores one.
     */
    private var verifyId: String? = null

    override fun getActivityTitle(): String {
        return ""
    }

    override fun isNeedHeader(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // Top padding equals the status bar height, which keeps the header below the status bar.
        loginTopBinding.root.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        middleBinding.phoneEt.addTextChangedListener(this)
        // Password-mode limit; resetCodeLogin or resetPassLogin replaces this filter when the mode
        // is applied at the end of initView.
        middleBinding.passwordEt.filters = arrayOf(InputFilter.LengthFilter(18))
        middleBinding.passwordEt.addTextChangedListener(this)
        middleBinding.getAuthCodeTv.setOnClickListener {
            // Marks that a code was requested, because code login is refused until this is set;
            // the button is disabled and the countdown starts at once, before any reply arrives.
            isMessageClick = true
            mPresenter.getVerifyCode(middleBinding.phoneEt.getContent(), "login")
            it.isEnabled = false
            startTimer()
        }

        // Validates the phone number when the field loses focus, showing or hiding the error
        // label.
        middleBinding.phoneEt.setFocusChangedListener { view, focus ->
            if (!focus) {
                //手机号
                if (!MathUtils.checkMobile(middleBinding.phoneEt.getContent())) {
                    middleBinding.phoneErrorTv.visibility = View.VISIBLE
                } else {
                    middleBinding.phoneErrorTv.visibility = View.GONE
                }
            }
        }

        middleBinding.ivLookPass.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //显示密码
                middleBinding.passwordEt.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Moves the cursor back to the end after the input type changes.
                middleBinding.passwordEt.setSelection(middleBinding.passwordEt.length())
            } else {
                //隐藏密码
                middleBinding.passwordEt.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                middleBinding.passwordEt.setSelection(middleBinding.passwordEt.length())
            }
        }

        bottomBinding.userAgreementTv.setOnClickListener {
            RouteUtils.gotoNextActivity("/common/modules/activity/WebViewActivity")
        }
        //忘记密码
        middleBinding.forgetTv.setOnClickListener {
            RouteUtils.gotoNextActivity(
                "/mine/activity/RegisterOrForgetActivity",
                false
            )
        }

        bottomBinding.loginBtn.setOnClickListener {
            // Hides the keyboard only while the activity is still alive.
            if (!isFinishing && !isDestroyed) {
                DeviceUtils.hideSoftInput(this@LoginActivity)
            }
            // Checks run in order: a valid phone, then the accepted agreement, then the
            // mode-specific rule; the first failure stops the click.
            if (!MathUtils.checkMobile(middleBinding.phoneEt.getContent())) {
                middleBinding.phoneErrorTv.visibility = View.VISIBLE
                return@setOnClickListener
            } else {
                middleBinding.phoneErrorTv.visibility = View.GONE
            }

            if (!bottomBinding.checkAgree.isChecked) {
                ToastUtils.showShort("请勾选用户协议")
                return@setOnClickListener
            }

            if (loginType == 0) {
                // In code mode the field holds the SMS code, which is passed as the third argument
                // with the password null.
                if (isMessageClick) {
                    mPresenter.commitLogin(
                        middleBinding.phoneEt.getContent(), null, middleBinding.passwordEt.getContent(), verifyId
                    )
                } else {
                    ToastUtils.showShort("请先获取验证码")
                }
            } else {
                // In password mode the field text goes as the password with no code; if
                // UserInfoUtil rejects it, the password error label appears instead.
                if (UserInfoUtil.checkPassword(middleBinding.passwordEt.getContent())) {
                    mPresenter.commitLogin(
                        middleBinding.phoneEt.getContent(),
                        middleBinding.passwordEt.getContent(),
                        null,
                        verifyId
                    )
                } else {
                    middleBinding.passwordErrorTv.visibility = View.VISIBLE
                }
            }
        }
        // The close icon stays hidden but keeps its layout space.
        loginTopBinding.closeIv.visibility = View.INVISIBLE
        newBottomBinding.authCodeLoginTv.setOnClickListener {
            // Toggles between the two modes; any other loginType value leaves the screen
            // unchanged.
            if (loginType == 0) {
                loginType = 1
                resetPassLogin()
            } else if (loginType == 1) {
                loginType = 0
                resetCodeLogin()
            }
        }
        newBottomBinding.registerTv.setOnClickListener {
            RouteUtils.gotoNextActivity("/mine/activity/RegisterOrForgetActivity", true)
        }
        // Applies the starting mode, whose filter and input type override the field setup above.
        if (loginType == 0) {
            resetCodeLogin()
        } else {
            resetPassLogin()
        }
    }

    /**
     * Set by the code button and never cleared here, so it persists across mode switches.
     */
    private var isMessageClick = false

    //验证码登录
    private fun resetCodeLogin() {
        // Restores the phone part of "last_login", which is stored as phone-password, and ticks
        // the agreement box when an entry exists; e.g. "13800000000-abc123" fills only 13800000000
        // here.
        val lastLogin = MMKV.defaultMMKV().decodeString("last_login")
        if (!lastLogin.isNullOrEmpty()) {
            val split = lastLogin.split("-")
            if (split.isNotEmpty()) {
                middleBinding.phoneEt.setText(split[0])
                bottomBinding.checkAgree.isChecked = true
            } else {
                bottomBinding.checkAgree.isChecked = false
            }
        } else {
            bottomBinding.checkAgree.isChecked = false
        }
        // The shared field is cleared because in this mode it holds a code.
        middleBinding.passwordEt.setText("")
        middleBinding.getAuthCodeTv.visibility = View.VISIBLE
        middleBinding.tv4.text = "验证码"
        middleBinding.passwordEt.hint = "请输入验证码"
        // Numeric input capped at 6 digits; together with the length >= 6 rule in afterChanged,
        // the login button needs exactly 6.
        middleBinding.passwordEt.inputType = InputType.TYPE_CLASS_NUMBER
        middleBinding.passwordEt.filters = arrayOf(InputFilter.LengthFilter(6))
        middleBinding.forgetTv.visibility = View.GONE
        middleBinding.ivLookPass.visibility = View.GONE
        newBottomBinding.authCodeLoginTv.text = "密码登录"
    }

    //密码登录
    private fun resetPassLogin() {
        middleBinding.forgetTv.visibility = View.VISIBLE
        middleBinding.ivLookPass.visibility = View.VISIBLE
        middleBinding.getAuthCodeTv.visibility = View.GONE
        middleBinding.tv4.text = "密码"
        middleBinding.passwordEt.hint = "请输入密码"
        middleBinding.passwordEt.filters = arrayOf(InputFilter.LengthFilter(18))
        middleBinding.passwordEt.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Prefills phone and password: "13800000000-abc123" fills both, while "13800000000-"
        // (saved after code login) gives an empty second part and clears the field. With no entry,
        // the fields and the checkbox stay as they were.
        val lastLogin = MMKV.defaultMMKV().decodeString("last_login")
        if (!lastLogin.isNullOrEmpty()) {
            val split = lastLogin.split("-")
            if (split.isNotEmpty()) {
                middleBinding.phoneEt.setText(split[0])
                if (split.size > 1) {
                    middleBinding.passwordEt.setText(split[1])
                } else {
                    middleBinding.passwordEt.setText("")
                }
                bottomBinding.checkAgree.isChecked = true
            }
        }
        newBottomBinding.authCodeLoginTv.text = "验证码登录"
    }


    private var countDownTimer: CountDownTimer? = null
    private fun startTimer() {
        // The timer is built once and reused; cancel followed by start restarts a full 60-second
        // count when the button is pressed again.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (!this@LoginActivity.isFinishing) {
                        // Shows whole seconds left; e.g. 59999 ms left shows "59s".
                        middleBinding.getAuthCodeTv.text = "${millisUntilFinished / 1000}s"
                    }
                }

                override fun onFinish() {
                    // Re-enables the code button so that a new code can be requested.
                    middleBinding.getAuthCodeTv.text = "重新发送"
                    middleBinding.getAuthCodeTv.isEnabled = true
                }
            }
        }
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new extras; unlike
        // injection, a missing "key" falls back to 0, which means code login.
        this.intent = intent
        loginType = this.intent.getIntExtra("key", 0)
        if (loginType == 0) {
            resetCodeLogin()
        } else {
            resetPassLogin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so that its callbacks stop updating the views after destroy.
        stopTimer()
    }

    override fun afterChanged(s: Editable?) {
        // Runs after every edit of either field; a valid phone enables the code button and colours
        // it, otherwise the button is disabled and switches to the other colour.
        val checkMobile = MathUtils.checkMobile(middleBinding.phoneEt.getContent())
        if (checkMobile) {
            middleBinding.phoneErrorTv.visibility = View.GONE
            middleBinding.getAuthCodeTv.isEnabled = true
            middleBinding.getAuthCodeTv.setTextColor(resources.getColor(R.color.color_06cbad))
        } else {
            middleBinding.getAuthCodeTv.isEnabled = false
            middleBinding.getAuthCodeTv.setTextColor(resources.getColor(R.color.login_auth_code))
        }

        // Login is enabled only for a valid phone and at least 6 characters in the second field;
        // e.g. a valid phone with "12345" stays disabled and "123456" enables it. In password mode
        // the 18-character filter makes the range 6 to 18.
        bottomBinding.loginBtn.isEnabled =
            middleBinding.phoneEt.getContent().isNotEmpty() && middleBinding.passwordEt.getContent()
                .isNotEmpty() && middleBinding.passwordEt.getContent().length >= 6 && MathUtils.checkMobile(
                middleBinding.phoneEt.getContent()
            )

        // Any edit hides a shown password error.
        if (middleBinding.passwordErrorTv.visibility == View.VISIBLE) {
            middleBinding.passwordErrorTv.visibility = View.GONE
        }
    }

    /**
     * Clearing the reference makes the next startTimer build a new timer.
     */
    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun refreshLoginResult(bean: UserInfoEntity) {
        stopTimer()
        val mmkv = MMKV.defaultMMKV()
        // Saves "phone-password" after password login and "phone-" after code login, so the next
        // visit can prefill the fields.
        mmkv.encode(
            "last_login",
            middleBinding.phoneEt.getContent() + "-" + if (loginType == 1) middleBinding.passwordEt.getContent() else ""
        )
        UserInfoUtil.syncSPUserInfo(bean)
        //未填写真实姓名，去完善用户信息
        if (TextUtils.isEmpty(bean.realName)) {
            RouteUtils.gotoNextActivity(
                "/mine/activity/UserInfoEditActivity",
                bean
            )
        } else {
            val componentName = ComponentName(packageName, MainActivity::class.java.getName())
            val intent = Intent()
            intent.component = componentName
            this.startActivity(intent)
        }
        finish()
    }

    override fun refreshVerifyCode(code: Int, verify_id: String?) {
        // Only this code stores the verify id and confirms the send; other codes are ignored here.
        if (code == 20000) {
            this.verifyId = verify_id
            ToastUtils.showShort("验证码已发送")
        }
    }

    override fun verifyCodeError() {
        // Reuses the shared field's error label; the next edit hides it again in afterChanged.
        middleBinding.passwordErrorTv.visibility = View.VISIBLE
    }
}
