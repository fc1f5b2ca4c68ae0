package cn.pelvelix.easy.mine.view.activity

import android.content.Intent
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.databinding.ActivitySettingBinding
import cn.pelvelix.easy.mine.net.mvp.contract.SettingContract
import cn.pelvelix.easy.mine.net.mvp.presenter.SettingPresenter
import cn.pelvelix.easy.mine.util.RoutePath
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.arouter.RouteUtils

/**
 * 设置：entries for the password, real-name and privacy-policy screens, and logout. Logout asks the
 * server first (user/logout); once it succeeds the stored user is cleared and the login screen
 * opens in a new task, so no signed-in screen stays behind it.
 */
class SettingActivity : BaseEmptyActivity<SettingPresenter, ActivitySettingBinding>(),
    SettingContract.View {

    override fun getViewBinding(): ActivitySettingBinding = ActivitySettingBinding.inflate(layoutInflater)

    override fun createPresenter(): SettingPresenter = SettingPresenter()

    override fun getActivityTitle(): String = "设置"

    override fun initView() {
        super.initView()
        viewBinding.passwordTv.setOnClickListener {
            RouteUtils.gotoNextActivity(RoutePath.MODULE_MINE_ACTIVITY_CHANGE_LOGIN_PASSWORD)
        }
        viewBinding.authTv.setOnClickListener {
            RouteUtils.gotoNextActivity(RoutePath.MODULE_MINE_ACTIVITY_IDENTITY_AUTHENTICATION)
        }
        viewBinding.privacyTv.setOnClickListener {
            RouteUtils.gotoNextActivity("/common/modules/activity/WebViewActivity")
        }
        // Nothing is cleared here. The stored user is cleared only when the presenter reports
        // success through getSuccess.
        viewBinding.logoutBtn.setOnClickListener { mPresenter.getLoginOut() }
    }

    override fun getSuccess() {
        // The stored user is cleared before the login screen starts, so it opens with no signed-in
        // user.
        UserInfoUtil.syncSPUserInfo(null)
        // NEW_TASK with CLEAR_TASK empties the task before the login screen starts, so Back cannot
        // return to a signed-in screen.
        ARouter.getInstance().build("/app/activity/LoginActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
        finish()
    }
}
