/*
 * Shows an invitation to join a company, with the company and inviter details taken from the "key"
 * bundle in the intent. On start it posts user/getUserInfo with the stored token. If the user's
 * company list already contains companyId, it disables joining and hides the later button. The
 * screen pre-fills the current user's avatar and name. The join button needs a non-empty name and
 * sends applyCompany with the bundle's applySource, and applySuccess then closes the screen. The
 * refuse and later buttons close it without any request.
 */
package cn.pelvelix.easy.mine.view.activity

import android.view.View
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.getContent
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityBeinviteJoinCompanyBinding
import cn.pelvelix.easy.mine.net.bean.InviteUserEntity
import cn.pelvelix.easy.mine.net.mvp.contract.ApplyJoinCompanyContract
import cn.pelvelix.easy.mine.net.mvp.presenter.ApplyJoinCompanyPresenter
import cn.pelvelix.material.widget.toast.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class BeInvitedJoinCompanyActivity :
    BaseEmptyActivity<ApplyJoinCompanyPresenter, ActivityBeinviteJoinCompanyBinding>(),
    ApplyJoinCompanyContract.View {


    /**
     * These are the key names read from the intent's "key" bundle in initView.
     */
    companion object {
        const val COMPANYID = "COMPANYID"
        const val COMPANYNAME = "COMPANYNAME"
        const val APPLYSOURCE = "APPLYSOURCE"
        const val INVITESHOWNAME = "INVITESHOWNAME"
        const val INVITEAVATAR = "INVITEAVATAR"
    }

    var companyId = ""
    var companyName = ""
    private var applySource = ""
    var inviteShowName = ""
    var inviteAvatar = ""

    override fun initView() {
        super.initView()
        // The !! throws if the intent has no "key" bundle. A missing key inside the bundle falls
        // back to "".
        intent.getBundleExtra("key")!!.apply {
            companyId = getString(COMPANYID, "")
            companyName = getString(COMPANYNAME, "")
            applySource = getString(APPLYSOURCE, "")
            inviteShowName = getString(INVITESHOWNAME, "")
            inviteAvatar = getString(INVITEAVATAR, "")
        }
        // The request is asynchronous, so the buttons stay active until the membership check
        // returns.
        HttpManager.Builder().url("user/getUserInfo")
            .param("token", UserInfoUtil.getSPUserInfo()?.token)
            .build().post(object : OnResultListener<BaseResultBean<UserInfoEntity>>() {
                override fun onSuccess(result: BaseResultBean<UserInfoEntity>?) {
                    super.onSuccess(result)
                    result?.data?.let {
                        it.companyList?.forEach {
                            // This compares against companyId from the bundle, so the bundle must
                            // be read before this request is built.
                            if (it.companyId == companyId) {
                                viewBinding.joinBtn.isEnabled = false
                                viewBinding.laterBtn.visibility = View.GONE
                                ToastUtils.showShort("您已加入企业")
                            }
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
        // The stored user may be null, so each use below goes through a safe call.
        UserInfoUtil.getSPUserInfo().apply {
            // Glide loads the avatar center-cropped with corners rounded to 6, and shows
            // icon_header while loading.
            Glide.with(context).load(this?.avatar)
                .transform(CenterCrop(), RoundedCorners(6)).placeholder(R.mipmap.icon_header)
                .into(viewBinding.headerIv)
            viewBinding.nameTv.text = "${this?.realName}  申请加入"
            viewBinding.companyNameTv.text = companyName
            viewBinding.nameEt.setText(this?.realName)
        }
        // Emptiness is checked through getContent on the name field, while the request takes the
        // raw text of the name and reason fields.
        viewBinding.joinBtn.setOnClickListener {
            if (viewBinding.nameEt.getContent().isEmpty()) {
                ToastUtils.showShort("请填写姓名")
            } else {
                val userList = ArrayList<InviteUserEntity>()
                userList.add(
                    InviteUserEntity(
                        viewBinding.nameEt.getContent(),
                        viewBinding.reasonEt.getContent()
                    )
                )
                mPresenter.applyCompany(
                    viewBinding.nameEt.text.toString(), companyName, companyId,
                    viewBinding.reasonEt.text.toString(), applySource
                )
            }
        }
        // Refusing only shows a toast and closes the screen, and no request is sent.
        viewBinding.refuseBtn.setOnClickListener {
            ToastUtils.showShort("已拒绝")
            finish()
        }
        viewBinding.laterBtn.setOnClickListener {
            finish()
        }
    }

    override fun getViewBinding(): ActivityBeinviteJoinCompanyBinding =
        ActivityBeinviteJoinCompanyBinding.inflate(layoutInflater)

    override fun getActivityTitle(): String = "邀请您加入"
    override fun createPresenter(): ApplyJoinCompanyPresenter = ApplyJoinCompanyPresenter()

    /**
     * A successful application simply closes the screen, and the other view callbacks below do
     * nothing.
     */
    override fun applySuccess() {
        finish()
    }

    override fun dealSuccess() {

    }

    override fun searchSuccess(userInfoBean: UserInfoEntity?) {

    }

    override fun refreshUserInfo(info: UserInfoEntity?) {

    }


}
