/*
 * Lets the signed-in user change the login password in one of two ways: by giving the old password
 * (state 0), or, after tapping frogetPassword, by an SMS verification code (state 1). The phone
 * number is read from LiveDataUtil.userLiveData in initView. A code request starts a 60-second
 * countdown and calls the presenter; its callback refreshVerifyCode stores verifyId. checkConfirm
 * validates the fields in order and passes everything, verifyId included, to changePassword;
 * refreshResetResult then shows a success dialog. isShrinking is shared by the two code buttons
 * and the timer, and blocks a new request while the countdown runs.
 */
package cn.pelvelix.easy.mine.view.activity

import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityChangeLoginPasswordBinding
import cn.pelvelix.easy.mine.net.mvp.contract.RegisterOrForgetContract
import cn.pelvelix.easy.mine.net.mvp.presenter.RegisterOrForgetPresenter
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.utils.ScreenUtil

/**
 * 修改登录密码
 */
class ChangeLoginPasswordActivity : BaseEmptyActivity<RegisterOrForgetPresenter, ActivityChangeLoginPasswordBinding>(),
    RegisterOrForgetContract.View {
    /**
     * Created on first use by startTimer and reused for every later countdown; cancelled in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by refreshVerifyCode after a successful code request; checkConfirm sends whatever
     * it holds at that moment.
     */
    var verifyId: String = ""
    /**
     * Decides which field initViewByState shows and which one checkConfirm requires; only
     * frogetPassword changes it, from 0 to 1, and nothing sets it back.
     */
    private var currentState: Int = 0//0 修改密码； 1 忘记密码
    /**
     * Stays null when no user is in userLiveData at initView, and checkConfirm then refuses to
     * submit.
     */
    private var phone: String? = null
    private var verifyCode: String? = null
    private var successDialog: CustomDialog? = null
    override fun getActivityTitle(): String {
        return "密码设置"
    }

    override fun getViewBinding(): ActivityChangeLoginPasswordBinding {
        return ActivityChangeLoginPasswordBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RegisterOrForgetPresenter {
        return RegisterOrForgetPresenter()
    }

    override fun initView() {
        super.initView()
        initViewByState()
        // Read once, so later changes to the LiveData do not reach this screen.
        var userInfo: UserInfoEntity? = LiveDataUtil.userLiveData.value
        if (userInfo != null) {
            phone = userInfo.phone
        }
        viewBinding?.apply {
            // Done on the keyboard runs the same check as confirmBtn; returning true consumes that
            // action, and any other action is left to default handling.
            confirmPasswordEt.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkConfirm()
                    return@OnEditorActionListener true
                }
                return@OnEditorActionListener false
            })
            confirmBtn.setOnClickListener {
                checkConfirm()
            }
            // One-way switch: the link hides itself, so state 1 is entered at most once and never
            // left.
            frogetPassword.setOnClickListener {
                currentState = 1
                frogetPassword.visibility = View.GONE
                initViewByState()
            }
            getCode.setOnClickListener {
                // Acts only when ScreenUtil.isValidClick allows it; getCode is then replaced by
                // codeDealView with the countdown, and later requests go through timerTime.
                if (ScreenUtil.isValidClick()) {
                    getCode.visibility = View.GONE
                    codeDealView.visibility = View.VISIBLE
                    isShrinking = true
                    startTimer()
                    mPresenter?.getVerifyCode(phone, "resetPassword")
                }
            }
            // Responds only after onFinish has cleared isShrinking; the grey text and removed
            // background undo the highlighted style that onFinish applied.
            timerTime.setOnClickListener {
                if (!isShrinking) {
                    isShrinking = true
                    startTimer()
                    timerTime.setTextColor(resources.getColor(R.color.color_999999))
                    timerTime.setBackgroundResource(0)
                    mPresenter?.getVerifyCode(phone, "resetPassword")
                }
            }
        }
    }

    /**
     * Stops at the first failed check with a single message, e.g. state 0 with both the old and
     * new password empty shows only the old-password toast.
     */
    private fun checkConfirm() {
        viewBinding?.apply {
            if (currentState == 0) {
                if (oldPasswordEt.text.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入原登录密码")
                    return
                }
            } else if (currentState == 1) {
                if (codeEt.text.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入验证码")
                    return
                }
            }
            if (newPasswordEt.text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入新登录密码")
                return
            }
            if (confirmPasswordEt.text.isNullOrEmpty()) {
                ToastUtils.showShort("请再次输入登录密码")
                return
            }
            // The format rule lives in UserInfoUtil.checkPassword and is applied to newPasswordEt
            // only; the confirmation just has to match it.
            if (!UserInfoUtil.checkPassword(newPasswordEt.text.toString())) {
                ToastUtils.showShort("密码格式错误")
                return
            }
            // A mismatch shows the inline codeErrorTv instead of a toast, and a later match hides
            // it again.
            if (confirmPasswordEt.text.toString() != newPasswordEt.text.toString()) {
                codeErrorTv.visibility = View.VISIBLE
                return
            } else {
                codeErrorTv.visibility = View.GONE
            }
            if (phone.isNullOrEmpty()) {
                ToastUtils.showShort("联系方式异常")
                return
            } else {
                // codeEt and oldPasswordEt are both sent in either state, so the field unused in
                // the current state goes with whatever text it holds.
                mPresenter?.changePassword(
                    phone,
                    codeEt.text.toString(),
                    oldPasswordEt.text.toString(),
                    newPasswordEt.text.toString(),
                    confirmPasswordEt.text.toString(),
                    verifyId
                )
            }
        }
    }

    private fun initViewByState() {
        viewBinding?.apply {
            when (currentState) {
                0 -> {
                    oldPasswordTitle.text = "请输入原登录密码"
                    oldPasswordEt.visibility = View.VISIBLE
                    getCode.visibility = View.GONE
                }
                1 -> {
                    oldPasswordTitle.text = "请输入验证码"
                    oldPasswordEt.visibility = View.GONE
                    getCode.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
    }

    /**
     * Cancelling before start restarts a running countdown from the full 60000 ms instead of
     * overlapping two.
     */
    private fun startTimer() {
        if (countDownTimer == null) {
            countDownTimer = object :
                CountDownTimer(60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, e.g. 59500 ms left shows "59s".
                    viewBinding?.timerTime?.text = "${millisUntilFinished / 1000}s"
                }

                // Clears isShrinking so timerTime accepts a tap again, and restyles it as a
                // highlighted retry button with 6 dp padding.
                override fun onFinish() {
                    isShrinking = false
                    viewBinding?.apply {
                        timerTime.text = "重新获取"
                        var padding = ScreenUtil.dip2px(this@ChangeLoginPasswordActivity, 6f)
                        timerTime.setPadding(padding, padding, padding, padding)
                        timerTime.setTextColor(resources.getColor(R.color.color_06cbad))
                        timerTime.setBackgroundResource(R.drawable.shape_solid_000000_stroke_06cbad_2dp)
                    }
                }
            }
        }
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    override fun verifyCodeError() {
    }

    /**
     * Only code 20000 counts as sent; any other code changes nothing and shows no message.
     */
    override fun refreshVerifyCode(code: Int, verifyId: String) {
        if (code == 20000) {
            this.verifyId = verifyId
            ToastUtils.showShort("验证码已发送")
        }
    }

    override fun refreshRegisterResult(bean: UserInfoEntity?) {
    }

    /**
     * The dialog is built once and reused, and code is not inspected, so every reset result shows
     * it; its button calls onBackPressed to leave the screen.
     */
    override fun refreshResetResult(code: Int) {
        if (successDialog == null) {
            successDialog = CustomDialog.Builder(this).setView(R.layout.layout_clockin_success).create()
            successDialog?.findViewById<TextView>(R.id.clockin_success_btn)?.setOnClickListener {
                onBackPressed()
            }
            successDialog?.findViewById<ImageView>(R.id.clockin_success_iv)
                ?.setImageResource(R.mipmap.chang_password_success_top)
            successDialog?.findViewById<TextView>(R.id.clockin_success_title)?.text = "设置成功"
            successDialog?.findViewById<TextView>(R.id.clockin_success_time)?.text = "可以放心安全使用相关服务！"
        }
        successDialog?.apply {
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * While true, taps on timerTime are ignored; getCode and an accepted timerTime tap set it and
     * only the timer's onFinish clears it.
     */
    private var isShrinking: Boolean = false
}
