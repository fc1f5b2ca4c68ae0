/*
 * Shows one request to join a company and lets a manager agree, refuse or close it; the details
 * come from a bundle passed under the intent extra "key". Agree and refuse go to the presenter.
 * Its dealSuccess callback, or onConnectError with one of two codes, stores a per-request flag in
 * shared preferences and locks the buttons through refreshUi. initView reads that flag each time
 * the page opens, so a request already handled stays locked. Attachment URLs fill a horizontal
 * list; tapping one asks for storage permission, downloads the file into the external cache and
 * opens it in a viewer.
 */
package cn.pelvelix.easy.mine.view.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.comeasy.utils.IRequestPermission
import cn.pelvelix.comeasy.utils.PermissionUtil
import cn.pelvelix.comeasy.utils.getContent
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ManageApplyJoinCompanyBinding
import cn.pelvelix.easy.mine.net.bean.InviteUserEntity
import cn.pelvelix.easy.mine.net.mvp.contract.ApplyJoinCompanyContract
import cn.pelvelix.easy.mine.net.mvp.presenter.ApplyJoinCompanyPresenter
import cn.pelvelix.easy.mine.view.adapter.CompanyCredentialAdapter
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import cn.pelvelix.material.widget.toast.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.picloader.selector.utils.SpUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Des：企业管理申请加入页面
 */
class ManageApplyJoinCompanyActivity :
    BaseEmptyActivity<ApplyJoinCompanyPresenter, ManageApplyJoinCompanyBinding>(),
    ApplyJoinCompanyContract.View {

    /**
     * Keys read from the bundle in initView, so a sender must put values under these exact
     * strings. URLS maps to the string "FILEURLS", not to its own name.
     */
    companion object {
        const val OPERATE = "OPERATE"
        const val COMPANYID = "COMPANYID"
        const val COMPANYNAME = "COMPANYNAME"
        const val INVITEUID = "INVITEUID"
        const val INVITESHOWNAME = "INVITESHOWNAME"
        const val INVITEAVATAR = "INVITEAVATAR"
        const val APPLYUID = "APPLYUID"
        const val TARGETID = "TARGETID"
        const val APPLYSHOWNAME = "APPLYSHOWNAME"
        const val APPLYAVATAR = "APPLYAVATAR"
        const val APPLYREASON = "APPLYREASON"
        const val APPLYREALNAME = "APPLYREALNAME"
        const val MESSAGEID = "MESSAGEID"
        const val URLS = "FILEURLS"
    }

    /**
     * Read from OPERATE. A value above 1 makes initView disable all three buttons; an absent key
     * gives 0 from getInt and leaves them enabled.
     */
    var operate: Int = 0

    /**
     * 企业ID
     */
    var companyId: String = ""

    /**
     * 企业名称
     */
    var companyName: String = ""

    /**
     * 邀请人ID
     */
    var inviteUid: String = ""

    /**
     * 邀请人昵称
     */
    var inviteShowName: String = ""

    /**
     * 邀请人头像
     */
    var inviteAvatar: String = ""


    /**
     * 申请人ID
     */
    var applyUid: String = ""

    /**
     * 目标ID
     */
    var targetId: String = ""

    /**
     * 申请人昵称
     */
    var applyShowName: String = ""

    /**
     * 申请人头像
     */
    var applyAvatar: String = ""

    /**
     * 申请理由
     */
    var applyReason: String = ""

    /**
     * 申请人姓名
     */
    var applyRealName: String = ""

    /**
     * 消息ID
     */
    var messageId: String = ""

    /**
     * 附件地址
     */
    var fileUrls: ArrayList<String>? = arrayListOf()

    /**
     * Puts the three buttons into the handled look: disabled, with a grey background and white
     * text on refuse and later. It is called from initView when the stored flag is set, and from
     * dealSuccess and onConnectError right after they store it, so the screen always matches the
     * flag.
     */
    private fun refreshUi() {
        viewBinding.apply {
            this.joinBtn.isEnabled = false
            this.refuseBtn.isEnabled = false
            this.laterBtn.isEnabled = false
            this.refuseBtn.setBackgroundResource(R.drawable.shape_f3f3f3_6dp)
            this.refuseBtn.setTextColor(
                ContextCompat.getColor(
                    this@ManageApplyJoinCompanyActivity,
                    R.color.white
                )
            )
            this.laterBtn.setBackgroundResource(R.drawable.shape_f3f3f3_6dp)
            this.laterBtn.setTextColor(
                ContextCompat.getColor(
                    this@ManageApplyJoinCompanyActivity,
                    R.color.white
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        // The bundle under "key" is required, because the !! throws a NullPointerException when it
        // is missing. Missing strings fall back to empty, so the text and the preference key below
        // still get built, with blanks.
        intent.getBundleExtra("key").let {
            companyId = it!!.getString(COMPANYID, "")
            companyName = it.getString(COMPANYNAME, "")
            inviteUid = it.getString(INVITEUID, "")
            inviteShowName = it.getString(INVITESHOWNAME, "")
            inviteAvatar = it.getString(INVITEAVATAR, "")
            applyUid = it.getString(APPLYUID, "")
            targetId = it.getString(TARGETID, "")
            applyShowName = it.getString(APPLYSHOWNAME, "")
            applyAvatar = it.getString(APPLYAVATAR, "")
            applyReason = it.getString(APPLYREASON, "")
            applyRealName = it.getString(APPLYREALNAME, "")
            messageId = it.getString(MESSAGEID, "")
            fileUrls = it.getStringArrayList(URLS)
            operate = it.getInt(OPERATE)
        }

        // Shows the real name rather than the nickname, for example "张三  申请加入" with two spaces
        // before the suffix.
        viewBinding.nameTv.text = "$applyRealName  申请加入"
        viewBinding.companyNameTv.text = companyName
        viewBinding.nameEt.setText(applyRealName)
        viewBinding.reasonEt.setText(applyReason)

        // This lock leaves the button backgrounds as they are, unlike refreshUi, so only the text
        // turns white.
        if (operate > 1) {
            viewBinding.joinBtn.isEnabled = false
            viewBinding.refuseBtn.isEnabled = false
            viewBinding.laterBtn.isEnabled = false
            viewBinding.refuseBtn.setTextColor(
                ContextCompat.getColor(
                    this@ManageApplyJoinCompanyActivity,
                    R.color.white
                )
            )
            viewBinding.laterBtn.setTextColor(
                ContextCompat.getColor(
                    this@ManageApplyJoinCompanyActivity,
                    R.color.white
                )
            )
        }


        // The name check reads the edit field's current content. The presenter call takes only the
        // three ids read from the bundle.
        viewBinding.joinBtn.setOnClickListener {
            if (viewBinding.nameEt.getContent().isEmpty()) {
                ToastUtils.showShort("请填写姓名")
            } else {
                mutableListOf<InviteUserEntity>().apply {
                    add(
                        InviteUserEntity(
                            viewBinding.nameEt.getContent(),
                            viewBinding.reasonEt.getContent()
                        )
                    )
                }.let {
                    mPresenter.agreeApplyCompany(companyId, applyUid, targetId)
                }
            }
        }
        viewBinding.refuseBtn.setOnClickListener {
            // Like agree, refuse waits for dealSuccess before saving the handled flag and locking
            // the buttons, so a failed request leaves them usable for a retry.
            mPresenter.refusedApplyCompany(companyId, applyUid, targetId)
        }
        // Closes the page without touching the request. No flag is stored, so the buttons are
        // still usable the next time it opens.
        viewBinding.laterBtn.setOnClickListener {
            finish()
        }
        // 该申请已处理过时按钮置为不可用
        if (SpUtils.getBoolean(
                context,
                "operation_" + applyUid + "_" + companyId + "_" + messageId,
                false
            )
        ) {
            // The preference key joins the applicant, company and message ids. For example,
            // applyUid u1, companyId c9 and messageId m5 give "operation_u1_c9_m5". dealSuccess
            // and onConnectError write the same string, so all three places must build it
            // identically.
            refreshUi()
        }

        // A null list, which comes from a missing URLS key, and an empty list both hide the label
        // and the list.
        if (fileUrls.isNullOrEmpty()) {
            viewBinding.rvAttach.visibility = View.GONE
            viewBinding.tvAttach.visibility = View.GONE
        } else {
            viewBinding.rvAttach.visibility = View.VISIBLE
            viewBinding.tvAttach.visibility = View.VISIBLE
            viewBinding.rvAttach.layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            // Each tap passes the attachment url here. Nothing is downloaded until storage
            // permission is granted.
            val adapter = CompanyCredentialAdapter(this, { url: String ->
                PermissionUtil.reqPermission(
                    object : IRequestPermission() {
                        override fun accept() {
                            // The loading dialog is shown before the download and hidden in its
                            // callback whatever the result. An empty path means no file is opened.
                            LoadingDialogHelper.showPageLoading(this@ManageApplyJoinCompanyActivity, false)
                            // The download runs on the IO dispatcher inside this activity's
                            // lifecycleScope, so the coroutine is cancelled when the activity is
                            // destroyed.
                            lifecycleScope.launch(Dispatchers.IO) {
                                // The file is named from its url and saved in a "company" folder
                                // under the external cache directory.
                                FileUtils.downLoadFile(
                                    url,
                                    FileUtils.getFileName(url),
                                    "${context.externalCacheDir?.absolutePath}/company"
                                ) {
                                    LoadingDialogHelper.hidePageLoading(this@ManageApplyJoinCompanyActivity)
                                    if(it.isNotEmpty()){
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        // The authority must match a FileProvider declared as the
                                        // package name plus ".provider", otherwise getUriForFile
                                        // throws. The content uri together with the read-grant
                                        // flag lets an outside viewer open a file from this app's
                                        // cache.
                                        val uri = FileProvider.getUriForFile(
                                            context,
                                            context.packageName + ".provider",
                                            File(it)
                                        )
                                        intent.setData(uri)
                                        // When no app can open the file type, startActivity throws
                                        // ActivityNotFoundException and a toast is shown instead.
                                        try {
                                            context.startActivity(intent)
                                        } catch (e: ActivityNotFoundException) {
                                            ToastUtils.showShort("无法打开文件")
                                        }
                                    }
                                }
                            }
                        }

                        override fun refuse() {
                            ToastUtils.showShort("没有存储权限")
                        }

                        override fun noRemind() {
                            ToastUtils.showShort("没有存储权限，请前往设置打开")
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            })
            viewBinding.rvAttach.adapter = adapter
            adapter.updateItems(fileUrls)
        }

    }

    override fun initData() {
        super.initData()
        // Fetches the applicant's profile using the applyUid read in initView; the result arrives
        // in refreshUserInfo.
        mPresenter?.getUserInfoWith(applyUid)
    }

    override fun createPresenter(): ApplyJoinCompanyPresenter {
        return ApplyJoinCompanyPresenter()
    }

    override fun getViewBinding(): ManageApplyJoinCompanyBinding {
        return ManageApplyJoinCompanyBinding.inflate(layoutInflater)
    }

    override fun getActivityTitle(): String {
        return "企业成员加入申请"
    }

    override fun searchSuccess(userInfoBean: UserInfoEntity?) {
    }

    override fun applySuccess() {
    }

    override fun onConnectError(errorCode: Int, errorMsg: String?) {
        // For these two codes the request counts as handled: the same flag is saved, the buttons
        // are locked and the message is shown. Any other code only shows the message and leaves
        // the buttons usable.
        if (errorCode == 40003 || errorCode == 40323) {
            SpUtils.putBoolean(
                context,
                "operation_" + applyUid + "_" + companyId + "_" + messageId,
                true
            )
            refreshUi()
            ToastUtils.showShort(errorMsg)
        } else {
            ToastUtils.showShort(errorMsg)
        }
    }

    override fun dealSuccess() {
        // The flag is saved before refreshUi, so the lock also holds when the page is reopened for
        // the same message.
        SpUtils.putBoolean(
            context,
            "operation_" + applyUid + "_" + companyId + "_" + messageId,
            true
        )
        refreshUi()
    }

    override fun refreshUserInfo(userInfo: UserInfoEntity?) {
        // Work is posted to the main thread because the presenter may call this from a background
        // thread. Glide center-crops the avatar with 8-pixel rounded corners and shows the default
        // header icon while it loads.
        runOnUiThread {
            viewBinding?.let {
                context?.let { ctx ->
                    Glide.with(ctx).load(userInfo?.avatar)
                        .transform(CenterCrop(), RoundedCorners(8))
                        .placeholder(R.mipmap.icon_header).into(it.headerIv)
                }
            }
        }
    }

}
