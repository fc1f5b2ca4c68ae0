/*
 * Collects name and mobile rows from InvitationPhoneAdapter, checks them and posts them to the
 * invitation endpoint for one company. initView starts the list with one row built from an empty
 * string and wires the button to sendInvitation. sendInvitation drops rows with a blank phone and
 * stops at the first malformed number. It then takes the company id from three sources in turn and
 * posts the trimmed rows. The loading shown before the post is hidden in onComplete, and the
 * screen closes only when the server answers with code 20000.
 */
package cn.pelvelix.easy.mine.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.databinding.ActivityInvitationPhoneBinding
import cn.pelvelix.easy.mine.net.MineApiConfig
import cn.pelvelix.easy.mine.net.bean.InviteUserEntity
import cn.pelvelix.easy.mine.util.MineLiveDataUtil
import cn.pelvelix.easy.mine.view.adapter.InvitationPhoneAdapter
import cn.pelvelix.material.interfaces.IView
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.pelvelix.utils.MathUtils

/**
 * 手机号邀请：invites people to the company just created (or the current one) by name and mobile
 * number, one row each (rows are added and removed in the list). The filled rows are sent together
 * as phoneUserList.
 */
class PhoneInvitationActivity :
    BaseEmptyActivity<BasePresenterBrief<IView>, ActivityInvitationPhoneBinding>() {

    /**
     * Lazy, so the adapter is built with this activity on first use, which is in initView.
     */
    private val phoneAdapter by lazy { InvitationPhoneAdapter(this) }

    override fun getViewBinding(): ActivityInvitationPhoneBinding =
        ActivityInvitationPhoneBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenterBrief<IView> = BasePresenterBrief()

    override fun getActivityTitle(): String = "手机号邀请"

    override fun initView() {
        super.initView()
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
        viewBinding.rv.adapter = phoneAdapter
        // Opening with one row means there is always a row to type into.
        phoneAdapter.updateItems(mutableListOf(InviteUserEntity("")))
        viewBinding.loginBtn.setOnClickListener { sendInvitation() }
    }

    private fun sendInvitation() {
        // Rows whose phone is blank are skipped rather than rejected, so a row with only a name is
        // never sent.
        val rows = phoneAdapter.list.filter { it.phone.isNotBlank() }
        if (rows.isEmpty()) {
            ToastUtils.showShort("请填写手机号")
            return
        }
        // Only the first bad number is shown, and it is checked after trimming; a number with
        // surrounding spaces still passes.
        rows.firstOrNull { !MathUtils.checkMobile(it.phone.trim()) }?.let {
            ToastUtils.showShort("手机号格式不正确：${it.phone}")
            return
        }
        // The company just created (CreateCompanyActivity hands it on), else the current one.
        val created = MineLiveDataUtil.company.value?.takeIf { it.type == "create" }
        val selected = LiveDataUtil.getCompanySelected()
        val user = UserInfoUtil.getSPUserInfo()
        // The created company counts only while its type is "create". Without it the selected
        // company is used, then the stored user's; the first non-null id wins.
        val companyId = created?.companyId ?: selected?.companyId ?: user?.companyId
        if (companyId.isNullOrEmpty()) {
            ToastUtils.showShort("请先加入企业")
            return
        }
        // The name comes from the user's company list first. The selected company is used only
        // when its id matches. Otherwise the name stays null.
        val companyName = user?.companyList?.firstOrNull { it.companyId == companyId }?.companyName
            ?: selected?.takeIf { it.companyId == companyId }?.companyName
        // Fresh trimmed entities are sent, not the row objects the adapter edits.
        val phoneUserList = rows.map { InviteUserEntity(it.name.trim(), it.phone.trim()) }
        showLoading()
        HttpManager.Builder()
            .url(MineApiConfig.inviteJoinCompanyPhoneUser)
            .param("companyId", companyId)
            .param("companyName", companyName)
            .param("phoneUserList", phoneUserList)
            .build()
            .post(object : OnResultListener<BaseResultBean<Any>>() {
                override fun onSuccess(result: BaseResultBean<Any>?) {
                    super.onSuccess(result)
                    // Any other code keeps the screen open with its rows, so they can be corrected
                    // and sent again.
                    if (result?.code == 20000) {
                        ToastUtils.showShort("邀请已发送")
                        finish()
                    } else {
                        ToastUtils.showShort(result?.message ?: "邀请失败")
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    ToastUtils.showShort(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    // Loading is hidden here only, not in onSuccess or onError.
                    hideLoading()
                }
            })
    }
}
