/*
 * Shows a friend-request screen for the CommonFriendInfo passed in under the route key "key" and
 * lets the current user add, accept or refuse. initView asks the presenter for a fresh user record
 * by userId; searchSuccess stores that record in commonFriendInfo.userInfo and then calls
 * initViewByData, which fills the views and wires the buttons. Button taps go back to the
 * presenter, and addSuccess or refreshResponse close the screen. The injected field must be set
 * before initView runs, or no search starts and the views stay empty.
 */
package cn.pelvelix.easy.mine.view.activity

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import cn.pelvelix.comeasy.bean.AddFriendBean
import cn.pelvelix.comeasy.bean.CommonFriendInfo
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityAddFriendBinding
import cn.pelvelix.easy.mine.net.mvp.contract.AddFriendContract
import cn.pelvelix.easy.mine.net.mvp.presenter.AddFriendPresenter
import cn.pelvelix.material.widget.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.arouter.RouteUtils

class AddFriendActivity : BaseEmptyActivity<AddFriendPresenter, ActivityAddFriendBinding>(),
    AddFriendContract.View {

    override fun initView() {
        super.initView()
        // The handler reads commonFriendInfo when tapped, so it passes the object as it is after
        // the search has updated it.
        viewBinding.targetCl.setOnClickListener {
            RouteUtils.gotoNextActivity("/mine/activity/FriendModifyActivity", commonFriendInfo)
        }
        // Without a userId no search runs, so searchSuccess and initViewByData are never reached.
        commonFriendInfo?.userInfo?.userId?.let {
            mPresenter.searchFriend(it)
        }

    }

    /**
     * Set from the intent extra "key" by the injector class; it stays null if the extra is
     * missing.
     */
    @JvmField
    @Autowired(name = "key")
    var commonFriendInfo: CommonFriendInfo? = null

    /**
     * Runs only from searchSuccess, after userInfo has been replaced, which is what the userInfo!!
     * calls below rely on; nothing happens when commonFriendInfo is null.
     */
    private fun initViewByData() {
        viewBinding.apply {
            commonFriendInfo?.let {
                Glide.with(context).load(it.userInfo!!.avatar).transform(
                    CenterCrop(),
                    RoundedCorners(6)
                ).placeholder(R.mipmap.icon_header).into(headerIv)
                noteTv.text = UserInfoUtil.getShownName(it.userInfo!!)
                // An empty comment leaves whatever verifyTv already holds.
                if (!it.comment.isNullOrEmpty()) {
                    verifyTv.setText(it.comment)
                }

                nickNameTv.text = "昵称：" + it.userInfo!!.nickname
                val area = it.userInfo!!.area
                // A null or blank area hides the row, and nothing later makes it visible again.
                if (!area.isNullOrBlank()) {
                    areaTv.text = "地区：" + it.userInfo!!.area
                } else {
                    areaTv.visibility = View.GONE
                }
                statusTv.text = "工作中"
                val signature = it.userInfo!!.signature
                signTv.text = if (!TextUtils.isEmpty(signature)) signature else "未设置"

                // Gender 1 or 2 puts an icon at the end of the name; any other value adds no icon.
                when (it.userInfo!!.gender) {
                    1 -> {
                        noteTv.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.icon_man,
                            0
                        )
                    }
                    2 -> {
                        noteTv.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.icon_woman,
                            0
                        )
                    }
                }
                val spUserInfo = UserInfoUtil.getSPUserInfo()
                val mySelfUserId = spUserInfo?.userId
                // 1: current user sent the request, 2: current user received it, 0: neither
                val type = if (it.applicantUserId == mySelfUserId) {
                    1
                } else if (it.respondentUserId == mySelfUserId) {
                    2
                } else {
                    0
                }
                when (type) {
                    0 -> {
                        addBtn.text = "添加好友"
                        sourceTv.text = commonFriendInfo?.method
                        // The verify text is read at tap time, so edits made after the screen is
                        // filled are sent; an empty field falls back to a greeting built from the
                        // stored nickname.
                        addBtn.setOnClickListener {
                            var addFriendBean = AddFriendBean()
                            val verify = verifyTv.text
                            addFriendBean.comment =
                                if (verify.isNullOrEmpty()) "我是${UserInfoUtil.getSPUserInfo()?.nickname}" else verify.toString()
                            addFriendBean.markName = commonFriendInfo?.userInfo?.markName
                            addFriendBean.toUserId = commonFriendInfo?.userInfo?.msUserId
                            addFriendBean.method = commonFriendInfo?.method
                            mPresenter?.addUserFriendApply(addFriendBean)
                        }
                    }
                    1 -> {
                        // With operate 3 the applicant may apply again; any other value shows a
                        // disabled waiting button.
                        if (it.operate == 3) {
                            addBtn.text = "添加好友"
                            addBtn.setOnClickListener {
                                var addFriendBean = AddFriendBean()
                                val verify = verifyTv.text
                                addFriendBean.comment =
                                    if (verify.isNullOrEmpty()) "我是${UserInfoUtil.getSPUserInfo()?.nickname}" else verify.toString()
                                addFriendBean.markName = commonFriendInfo?.userInfo?.markName
                                addFriendBean.toUserId = commonFriendInfo?.userInfo?.msUserId
                                addFriendBean.method = commonFriendInfo?.method
                                mPresenter?.addUserFriendApply(addFriendBean)
                            }

                        } else {
                            addBtn.text = "等待对方验证"
                            addBtn.isEnabled = false
                            addBtn.setBackgroundResource(R.drawable.shape_solid_e3e3e3_6dp)
                        }
                        sourceTv.text = commonFriendInfo?.method
                    }
                    2 -> {
                        addBtn.text = "同意"
                        refuseBtn.visibility = View.VISIBLE
                        verifyTv.setText(commonFriendInfo?.comment)
                        verifyTv.isEnabled = false
                        sourceTv.text =
                            if (commonFriendInfo?.method.isNullOrEmpty()) "" else "对方" + commonFriendInfo?.method
                        // With operate 3 both buttons are disabled, but their click handlers are
                        // still attached below.
                        if (it.operate == 3) {
                            addBtn.isEnabled = false
                            refuseBtn.isEnabled = false
                            refuseBtn.setTextColor(ContextCompat.getColor(this@AddFriendActivity, R.color.white))
                        }
                        addBtn.setOnClickListener {
                            if (commonFriendInfo != null && commonFriendInfo?.userInfo != null) {
                                // An id of null is sent as 0; "2" is the accept value here, while
                                // the refuse button sends "0".
                                mPresenter?.responseFriend(commonFriendInfo?.id ?: 0, "2")
                            }
                        }
                        refuseBtn.setOnClickListener {
                            if (commonFriendInfo != null && commonFriendInfo?.userInfo != null) {
                                mPresenter?.responseFriend(commonFriendInfo?.id ?: 0, "0")
                            }
                        }
                    }
                }
            }


        }


    }

    override fun getViewBinding(): ActivityAddFriendBinding {
        return ActivityAddFriendBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AddFriendPresenter {
        return AddFriendPresenter()
    }

    override fun getActivityTitle(): String {
        return ""
    }

    /**
     * Closes the screen once the request has been submitted, after a short toast.
     */
    override fun addSuccess() {
        ToastUtils.showShort("好友申请已提交")
        finish()
    }

    override fun searchSuccess(friendInfo: UserInfoEntity) {
        commonFriendInfo?.let {
            // If commonFriendInfo is null the new record is dropped and initViewByData draws
            // nothing.
            it.userInfo = friendInfo
        }
        initViewByData()


    }

    /**
     * Called after an accept or refuse reply, and simply closes the screen.
     */
    override fun refreshResponse() {
        finish()
    }

}
