/*
 * Runs one screen that either registers a new account or resets a forgotten password, chosen by
 * isRegister, which the generated injector can set from the launching intent. Edits to the phone,
 * both password fields and the code field all call afterChanged, which enables or disables the
 * submit and get-code buttons, while losing focus shows per-field errors. Tapping get-code
 * disables it, starts a 60-second countdown and asks the presenter for a code. The presenter
 * answers through refreshVerifyCode, which stores verifyId for the later submit, and through the
 * result callbacks, which stop the timer and finish.
 */
package cn.pelvelix.easy.mine.view.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import cn.pelvelix.comeasy.R
import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.MyTextWatcher
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.utils.getContent
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.databinding.ActivityRegisterBinding
import cn.pelvelix.easy.mine.databinding.LayoutLoginBottomBinding
import cn.pelvelix.easy.mine.databinding.LayoutLoginMiddleBinding
import cn.pelvelix.easy.mine.databinding.LayoutLoginNewBottomBinding
import cn.pelvelix.easy.mine.net.mvp.contract.RegisterOrForgetContract
import cn.pelvelix.easy.mine.net.mvp.presenter.RegisterOrForgetPresenter
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.net.HttpManager
import com.pelvelix.utils.MathUtils
import com.pelvelix.utils.RomUtils
import com.pelvelix.utils.StatusBarUtil

class RegisterOrForgetActivity : BaseEmptyActivity<RegisterOrForgetPresenter, ActivityRegisterBinding>(),
    MyTextWatcher, RegisterOrForgetContract.View {

    /**
     * All three bindings bind the same root view, giving typed access to the included login
     * layouts. Because they are lazy, each is created on first use, which must come after
     * viewBinding exists.
     */
    private val middleBinding by lazy { LayoutLoginMiddleBinding.bind(viewBinding.root) }
    private val bottomBinding by lazy { LayoutLoginBottomBinding.bind(viewBinding.root) }
    private val newBottomBinding by lazy { LayoutLoginNewBottomBinding.bind(viewBinding.root) }

    /**
     * startTimer creates it once and reuses it. stopTimer cancels it and drops it, while
     * resetTimer only cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * true  注册
     * false 找回密码
     */
    @JvmField
    var isRegister = true

    /**
     * 验证码对应id
     */
    var verifyId = ""

    /**
     * Builds the timer only on the first call, then cancels and restarts it so a repeat press
     * begins a fresh count. Ticks come once a second: for example, 59500 ms left shows "59s"
     * through integer division.
     */
    private fun startTimer() {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Label updates are skipped once the activity is finishing.
                    if (!isFinishing) {
                        middleBinding.getAuthCodeTv1.text = "${millisUntilFinished / 1000}s"
                    }
                }

                override fun onFinish() {
                    // When the count ends, the label becomes a resend prompt and the button is
                    // enabled again.
                    middleBinding.getAuthCodeTv1.text = "重新发送"
                    middleBinding.getAuthCodeTv1.isEnabled = true
                }
            }
        }
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    override fun initView() {
        super.initView()
        // Pads the root by the status bar height so the content starts below it.
        viewBinding.root.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        // All four fields share this activity as their watcher, so any edit reruns afterChanged.
        middleBinding.phoneEt.addTextChangedListener(this)
        middleBinding.passwordEt.addTextChangedListener(this)
        middleBinding.passwordEt1.addTextChangedListener(this)
        middleBinding.authCodeEt.addTextChangedListener(this)

        // Caps both password fields at 18 characters.
        middleBinding.passwordEt.filters = arrayOf(InputFilter.LengthFilter(18))
        middleBinding.passwordEt1.filters = arrayOf(InputFilter.LengthFilter(18))
        middleBinding.againCl.visibility = View.VISIBLE

        middleBinding.ivLookPass.visibility = View.VISIBLE
        middleBinding.ivLookPass1.visibility = View.VISIBLE

        // isRegister is read here only once, so it has to be set before initView runs.
        if (isRegister) {
            middleBinding.tv1.text = "注册"
            bottomBinding.loginBtn.text = "立即注册"
        } else {
            middleBinding.tv1.text = "忘记密码"
            bottomBinding.loginBtn.text = "提交"
        }

        // The button disables itself before the request. onFinish, resetTimer or afterChanged can
        // enable it again; afterChanged does so on any edit while the phone number is valid.
        middleBinding.getAuthCodeTv1.setOnClickListener {
            it.isEnabled = false
            startTimer()
            if (isRegister)
                // The second argument tells the presenter which purpose the code is for:
                // "register" or "resetPassword".
                mPresenter.getVerifyCode(middleBinding.phoneEt.getContent(), "register")
            else
                mPresenter.getVerifyCode(middleBinding.phoneEt.getContent(), "resetPassword")
        }

        middleBinding.passwordEt.hint = resources.getString(R.string.rule_password_format)
        // The phone is checked when the field loses focus. afterChanged also hides this error once
        // the number becomes valid.
        middleBinding.phoneEt.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!MathUtils.checkMobile(middleBinding.phoneEt.getContent()))
                    middleBinding.phoneErrorTv.visibility = View.VISIBLE
                else
                    middleBinding.phoneErrorTv.visibility = View.GONE
            }
        }
        middleBinding.passwordEt.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!UserInfoUtil.checkPassword(middleBinding.passwordEt.getContent()))
                    middleBinding.passwordErrorTv.visibility = View.VISIBLE
                else
                    middleBinding.passwordErrorTv.visibility = View.GONE
            }
        }
        // Only compares the confirmation with the first password; the format rule is checked on
        // passwordEt.
        middleBinding.passwordEt1.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (middleBinding.passwordEt.getContent() == middleBinding.passwordEt1.getContent())
                    middleBinding.passwordErrorTv1.visibility = View.GONE
                else
                    middleBinding.passwordErrorTv1.visibility = View.VISIBLE
            }
        }

        // Switches between visible and masked input, then moves the cursor to the end of the text
        // after the input type changes.
        middleBinding.ivLookPass.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                middleBinding.passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                middleBinding.passwordEt.setSelection(middleBinding.passwordEt.length())
            } else {
                middleBinding.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                middleBinding.passwordEt.setSelection(middleBinding.passwordEt.length())
            }
        }

        middleBinding.ivLookPass1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                middleBinding.passwordEt1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                middleBinding.passwordEt1.setSelection(middleBinding.passwordEt1.length())
            } else {
                middleBinding.passwordEt1.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                middleBinding.passwordEt1.setSelection(middleBinding.passwordEt1.length())
            }
        }

        bottomBinding.userAgreementTv.setOnClickListener {
            RouteUtils.gotoNextActivity("/common/modules/activity/WebViewActivity")
        }

        // The checks run in order and stop at the first failure: agreement box, phone, password
        // rule, matching passwords, then a code of exactly 6 characters. Only then does it submit,
        // together with the verifyId from the last successful code request.
        bottomBinding.loginBtn.setOnClickListener {
            if (!bottomBinding.checkAgree.isChecked) {
                ToastUtils.showShort("请同意用户隐私权及保护政策")
                return@setOnClickListener
            }
            if (!MathUtils.checkMobile(middleBinding.phoneEt.getContent())) {
                middleBinding.phoneErrorTv.visibility = View.VISIBLE
            } else if (!UserInfoUtil.checkPassword(middleBinding.passwordEt.getContent())) {
                middleBinding.passwordErrorTv.visibility = View.VISIBLE
            } else if (middleBinding.passwordEt.getContent() != middleBinding.passwordEt1.getContent()) {
                middleBinding.passwordErrorTv1.visibility = View.VISIBLE
            } else if (middleBinding.authCodeEt.getContent().length != 6) {
                ToastUtils.showShort("验证码不足6位")
            } else {
                if (isRegister) {
                    mPresenter.commitRegister(
                        middleBinding.phoneEt.getContent(), middleBinding.passwordEt.getContent(),
                        middleBinding.authCodeEt.getContent(), verifyId
                    )
                } else {
                    mPresenter.resetPassword(
                        middleBinding.phoneEt.getContent(), middleBinding.passwordEt.getContent(),
                        middleBinding.authCodeEt.getContent(), verifyId
                    )
                }
            }
        }

        //验证码登录
        newBottomBinding.authCodeLoginTv.text = "验证码登录"
        // Both links open LoginActivity, passing 0 or 1, and close this screen.
        newBottomBinding.registerTv.text = "密码登录"
        newBottomBinding.authCodeLoginTv.setOnClickListener {
            RouteUtils.gotoNextActivity("/app/activity/LoginActivity", 0)
            finish()
        }

        newBottomBinding.registerTv.setOnClickListener {
            RouteUtils.gotoNextActivity("/app/activity/LoginActivity", 1)
            finish()
        }
    }

    /**
     * Enables submit only when all four fields are non-empty, both passwords pass checkPassword,
     * the phone passes checkMobile and the code is exactly 6 characters. For example, a valid
     * phone and passwords with a 5-character code leave it disabled. Whether the two passwords
     * match is left to the click handler.
     */
    override fun afterChanged(editable: Editable) {
        bottomBinding.loginBtn.isEnabled = (middleBinding.phoneEt.getContent().isNotEmpty() &&
                middleBinding.passwordEt.getContent().isNotEmpty()
                && middleBinding.passwordEt1.getContent().isNotEmpty()
                && middleBinding.authCodeEt.getContent().isNotEmpty()
                && UserInfoUtil.checkPassword(middleBinding.passwordEt.getContent())
                && UserInfoUtil.checkPassword(middleBinding.passwordEt1.getContent())
                && MathUtils.checkMobile(middleBinding.phoneEt.getContent())
                && middleBinding.authCodeEt.getContent().length == 6)

        // The get-code button follows phone validity on every edit, regardless of the countdown,
        // so typing during a count can enable it again.
        if (MathUtils.checkMobile(middleBinding.phoneEt.getContent())) {
            middleBinding.phoneErrorTv.visibility = View.GONE
            middleBinding.getAuthCodeTv1.isEnabled = true
            middleBinding.getAuthCodeTv1.setTextColor(resources.getColor(R.color.color_06cbad))
        } else {
            middleBinding.getAuthCodeTv1.isEnabled = false
            middleBinding.getAuthCodeTv1.setTextColor(resources.getColor(R.color.login_auth_code))
        }
    }

    override fun createPresenter(): RegisterOrForgetPresenter {
        return RegisterOrForgetPresenter()
    }

    override fun getViewBinding() = ActivityRegisterBinding.inflate(layoutInflater)

    override fun getActivityTitle() = ""

    override fun isNeedHeader() = false

    /**
     * Cancels and drops the timer, so the next startTimer builds a new one.
     */
    private fun stopTimer() {
        countDownTimer?.run { cancel() }
        countDownTimer = null
    }

    /**
     * Cancels the running count but keeps the timer, and puts the button back to its initial
     * label, enabled.
     */
    private fun resetTimer() {
        countDownTimer?.run { cancel() }
        middleBinding.getAuthCodeTv1.text = "获取验证码"
        middleBinding.getAuthCodeTv1.isEnabled = true
    }

    /**
     * Stops the countdown, saves the user locally and posts it to LiveData, which postValue allows
     * from any thread. It then replaces the HTTP headers so later requests carry the new token and
     * channel ids, and finally opens the profile editor with the bean.
     */
    override fun refreshRegisterResult(bean: UserInfoEntity) {
        stopTimer()
        UserInfoUtil.syncSPUserInfo(bean)
        LiveDataUtil.userLiveData.postValue(bean)
        val headMap: HashMap<String, String> = HashMap()
        headMap["token"] = bean.token
        headMap["appChannelId"] = EasyConstant.appChannelId
        headMap["dataChannelId"] = EasyConstant.datachannelId
        headMap["deviceRom"] = RomUtils.getRomInfo().name
        HttpManager.getIns().changeHeads(headMap)
        RouteUtils.gotoNextActivity("/mine/activity/UserInfoEditActivity", bean)
        finish()
    }

    override fun refreshVerifyCode(code: Int, verifyId: String) {
        // Only code 20000 stores the id and shows the sent toast. Any other code leaves verifyId
        // and the countdown untouched.
        if (code == 20000) {
            this.verifyId = verifyId
            ToastUtils.showShort("验证码已发送")
        }
    }

    /**
     * The code argument is not read; every call shows the success toast and closes the screen.
     */
    override fun refreshResetResult(code: Int) {
        ToastUtils.showShort("密码重置成功，请重新登录")
        stopTimer()
        finish()
    }

    /**
     * Restores the get-code button so the user can request a new code.
     */
    override fun verifyCodeError() {
        resetTimer()
    }
}
