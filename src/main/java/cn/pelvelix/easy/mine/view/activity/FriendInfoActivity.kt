/*
 * Shows a friend's profile and lets the user start a chat or call them. On each resume the
 * presenter is asked for the user under userId; getSuccess stores the result in friendBean,
 * enables the send button and hands it to changeView, which fills the avatar, names, gender icon,
 * area and remark fields. The send button builds a single chat with two participants and opens
 * NewChatRoomActivity. Phone numbers open a sheet to dial or copy them.
 * FriendInfoActivity$$ARouter$$Autowired writes userId and isShowSend from Intent extras.
 */
package cn.pelvelix.easy.mine.view.activity

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import cn.pelvelix.comeasy.bean.CommonFriendInfo
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.SystemUtils
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityFriendInfoBinding
import cn.pelvelix.easy.mine.databinding.ItemCardPhoneBinding
import cn.pelvelix.easy.mine.net.mvp.contract.FriendInfoContract
import cn.pelvelix.easy.mine.net.mvp.presenter.FriendInfoPresenter
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.view.activity.NewChatRoomActivity
import cn.pelvelix.material.widget.toast.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil

/**
 * 好友详情界面
 */
class FriendInfoActivity : BaseEmptyActivity<FriendInfoPresenter, ActivityFriendInfoBinding>(),
    FriendInfoContract.View {

    /*控制 发消息按钮 是否可见 默认可见*/
    @JvmField
    var isShowSend: Boolean? = true

    /**
     * The friend to load, written from the "key" extra; if no extra was set, the empty string is
     * passed to the presenter as is.
     */
    @JvmField
    var userId: String = ""

    /**
     * The last profile from getSuccess; while it is null, send button clicks do nothing.
     */
    private var friendBean: UserInfoEntity? = null

    /**
     * Refetches on every resume, so coming back from another screen reloads the profile.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.getFriendInfo(this, userId)
        val user = UserInfoUtil.getSPUserInfo()
        // Logs only whether a token exists and masks its value as ***.
        Log.i("testtoken", "token:${if (user?.token == null) "null" else "***"}")
        // Only an explicit true shows the button; false or null hides it. changeView separately
        // hides it when the profile is the signed-in user's own.
        viewBinding.sendBtn.visibility = if (isShowSend == true) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        super.initListener()
        viewBinding.sendBtn.setOnClickListener {
            // Goes on only when a profile is loaded and ScreenUtil.isValidClick() returns true;
            // otherwise the click is dropped.
            val friendBean = friendBean?.takeIf { ScreenUtil.isValidClick() } ?: return@setOnClickListener
            val myInfo = UserInfoUtil.getSPUserInfo() ?: return@setOnClickListener
            // The participant list holds the current user first, then the friend, each keyed by
            // msUserId.
            val chatUser = ArrayList<ChatUserInfoEntity>()
            val myChatUserInfo = ChatUserInfoEntity().apply {
                userId = myInfo.msUserId
                avatar = myInfo.avatar
                markName = myInfo.markName
                showName = UserInfoUtil.getShownName(myInfo)
            }
            chatUser.add(myChatUserInfo)

            val friendChatUserInfo = ChatUserInfoEntity().apply {
                avatar = friendBean.avatar
                markName = friendBean.markName
                userId = friendBean.msUserId
                showName = UserInfoUtil.getShownName(friendBean)
            }
            chatUser.add(friendChatUserInfo)

            // A single-chat conversation identified by the friend's msUserId, passed whole as the
            // "chatUser" extra.
            val user = ChatUser(MessageType.CHAT_SINGLE.code, friendBean.msUserId, chatUser)
            val intent = Intent()
            intent.component = ComponentName(this@FriendInfoActivity, NewChatRoomActivity::class.java)
            intent.putExtra("chatUser", user)
            startActivity(intent)
        }
    }


    override fun getActivityTitle(): String = ""

    override fun getViewBinding(): ActivityFriendInfoBinding {
        return ActivityFriendInfoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FriendInfoPresenter {
        return FriendInfoPresenter()
    }

    override fun getSuccess(userInfoBean: UserInfoEntity) {
        // Sending is enabled once a profile has arrived.
        viewBinding.sendBtn.isEnabled = true
        friendBean = userInfoBean
        // Tapping the card opens the modify route with the profile wrapped in CommonFriendInfo;
        // the listener is replaced on each success.
        viewBinding.targetCl.setOnClickListener {
            val info = CommonFriendInfo()
            info.userInfo = userInfoBean
            RouteUtils.gotoNextActivity("/mine/activity/FriendModifyActivity", info)
        }
        changeView(userInfoBean)
    }

    private fun changeView(userInfo: UserInfoEntity?) {
        if (userInfo == null) return
        // Center-cropped avatar with 6px rounded corners; the default header icon shows while it
        // loads or if it is missing.
        Glide.with(context).load(userInfo.avatar).transform(
            CenterCrop(), RoundedCorners(6)
        ).placeholder(R.mipmap.icon_header).into(viewBinding.headerIv)
        viewBinding.noteTv.text = UserInfoUtil.getFriendShownName(userInfo)
        if (!TextUtils.isEmpty(userInfo.nickname)) {
            viewBinding.nickNameTv.text = "昵称: ${userInfo.nickname}"
        } else {
            viewBinding.nickNameTv.text = "昵称: 暂无"
        }
        // A blank signature leaves the earlier text in place.
        if (!TextUtils.isEmpty(userInfo.signature)) {
            viewBinding.signTv.text = userInfo.signature
        }
        // 1 男, 2 女
        when (userInfo.gender) {
            // Gender 1 puts the man icon to the right of noteTv and 2 the woman icon; any other
            // value leaves the current drawables.
            1 -> viewBinding.noteTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_man,
                0
            )

            2 -> viewBinding.noteTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_woman,
                0
            )

            else -> {}
        }

        if (!TextUtils.isEmpty(userInfo.area)) {
            viewBinding.areaTv.text = "地区：" + userInfo.area
        } else {
            // Hidden, not cleared; nothing in this class makes it visible again on later loads.
            viewBinding.areaTv.visibility = View.GONE
        }

        val sp = UserInfoUtil.getSPUserInfo()
        // Compared by userId. With no stored user, sp?.userId is null, so this matches only when
        // userInfo.userId is also null.
        if (sp?.userId == userInfo.userId) {
            viewBinding.connectionLl.visibility = View.GONE
            viewBinding.sendBtn.visibility = View.GONE
            viewBinding.targetCl.visibility = View.GONE
            viewBinding.identityLl.visibility = View.GONE
        }

        // The remark fields fill only when present; blank ones keep earlier text, except mobile,
        // which falls back to "未设置".
        userInfo.remarkInfo?.remark?.let {
            if (!TextUtils.isEmpty(it.remarkCompanyName)) {
                viewBinding.companyTv.text = it.remarkCompanyName
            }
            if (!TextUtils.isEmpty(it.remarkDepartmentName)) {
                viewBinding.branchTv.text = it.remarkDepartmentName
            }
            if (!TextUtils.isEmpty(it.remarkPositionName)) {
                viewBinding.postTv.text = it.remarkPositionName
            }
            if (!TextUtils.isEmpty(it.email)) {
                viewBinding.emailTv.text = it.email
            }

            // 手机
            if (!TextUtils.isEmpty(it.phone)) {
                viewBinding.mobileTv.text = it.phone
            } else {
                viewBinding.mobileTv.text = "未设置"
            }
            // Reads it.phone at click time and opens the sheet only for a non-empty number, so the
            // "未设置" placeholder is never dialed.
            viewBinding.mobileTv.setOnClickListener { _ ->
                Log.d("test", "===phone===${it.phone}")
                it.phone?.let { phone ->
                    if (phone.isNotEmpty()) {
                        showCallingDialog(phone)
                    }
                }
            }

            // Clearing before re-adding stops repeated loads from duplicating rows; contactTv
            // shows "未设置" until at least one number is added.
            viewBinding.contactLayout.removeAllViews()
            viewBinding.contactTv.text = "未设置"
            // Each number inflates a row attached straight to contactLayout and opens the same
            // dial or copy sheet when tapped.
            it.telephoneList?.forEach { phone ->
                context?.let { context ->
                    val item = ItemCardPhoneBinding.inflate(
                        LayoutInflater.from(context),
                        viewBinding.contactLayout,
                        true
                    )
                    item.phoneNum.text = phone
                    item.root.setOnClickListener {
                        showCallingDialog(phone)
                    }
                    viewBinding.contactTv.text = ""
                }
            }
        }
    }

    private fun showCallingDialog(phonenum: String) {
        // The position in this list gives the index handled below: 0 dials, 1 copies.
        val dialogItems = mutableListOf("呼叫", "复制号码")
        val callingDialog = CommonSheetDialog(dialogItems) { which: Int ->
            when (which) {
                0 -> {
                    //系统拨号界面,直接跳转到拨号界面
                    val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:" + phonenum))
                    // Caught so that a device with no dialer logs the failure instead of crashing.
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        Log.e("test", "跳转系统拨号失败，失败原因: ${e.message}")
                    }
                }

                1 -> {
                    SystemUtils.copy(this@FriendInfoActivity, phonenum)
                    ToastUtils.showShort("复制成功")
                }

                else -> {}
            }
        }
        callingDialog.show(supportFragmentManager, "dial_or_copy")
    }
}
