/*
 * Loads one friend application by id, fills in the applicant card and the verification message
 * list, and lets the user pass, refuse or reply while the application is pending. initView wires
 * the buttons and asks the presenter for the application. The presenter answers through
 * getSuccess, applySuccess or feedbackSuccess. getSuccess stores the FriendBean that the card rows
 * need before they react to taps, and showStatus decides which actions stay visible.
 */
package cn.pelvelix.easy.mine.view.activity

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.bean.CommonFriendInfo
import cn.pelvelix.comeasy.bean.FriendBean
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityFriendAddBinding
import cn.pelvelix.easy.mine.net.mvp.contract.FriendAddContract
import cn.pelvelix.easy.mine.net.mvp.presenter.FriendAddPresenter
import cn.pelvelix.easy.mine.view.adapter.ValidationMsgAdapter
import cn.pelvelix.material.widget.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.arouter.RouteUtils

/**
 * 好友申请验证：one friend application (applyId from the "key" extra) with the applicant's card and
 * the exchanged verification messages. While it is pending it can be passed (with the remark name
 * typed in), refused, or answered with another message.
 */
class FriendAddActivity : BaseEmptyActivity<FriendAddPresenter, ActivityFriendAddBinding>(),
    FriendAddContract.View {

    @JvmField
    @Autowired(name = "key")
    var applyId: Int = 0

    /**
     * Null until getSuccess runs, so taps on the card rows before then do nothing.
     */
    private var friendBean: FriendBean? = null

    private val messageAdapter by lazy { ValidationMsgAdapter(this) }

    /**
     * The reply being sent; it joins the message list once the server accepts it.
     */
    private var pendingReply: String? = null

    override fun getViewBinding(): ActivityFriendAddBinding =
        ActivityFriendAddBinding.inflate(layoutInflater)

    override fun createPresenter(): FriendAddPresenter = FriendAddPresenter()

    override fun getActivityTitle(): String = "好友验证"

    override fun initView() {
        super.initView()
        viewBinding.saveTv.visibility = View.GONE
        viewBinding.shareTv.visibility = View.GONE
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
        messageAdapter.setShowEmptyView(false)
        viewBinding.rv.adapter = messageAdapter
        // A child click in any message row opens the same reply dialog, whichever message it
        // belongs to.
        messageAdapter.setOnItemChildClickListener { _, _ -> showReplyDialog() }
        viewBinding.agreeBtn.setOnClickListener {
            // The remark typed in noteTv goes with the approval; a null text becomes an empty
            // string.
            mPresenter.agreeUserFriendApply(applyId, viewBinding.noteTv.text?.toString() ?: "")
        }
        viewBinding.refuseBtn.setOnClickListener {
            mPresenter.refuseUserFriendApply(applyId)
        }
        viewBinding.detailCl.setOnClickListener {
            friendBean?.userInfo?.userId?.let {
                RouteUtils.gotoNextActivity("/mine/activity/FriendInfoActivity", it)
            }
        }
        viewBinding.targetCl.setOnClickListener {
            friendBean?.userInfo?.let {
                val info = CommonFriendInfo()
                info.userInfo = it
                // Only userInfo is copied into the CommonFriendInfo handed to the remark screen.
                RouteUtils.gotoNextActivity("/mine/activity/FriendModifyActivity", info)
            }
        }
        mPresenter.getUserFriendApply(applyId)
    }

    override fun getSuccess(friendBean: FriendBean) {
        this.friendBean = friendBean
        val user = friendBean.userInfo
        viewBinding.apply {
            // Prefers the user's avatar and falls back to the application's own avatar; the
            // placeholder shows while the image loads.
            Glide.with(this@FriendAddActivity).load(user?.avatar ?: friendBean.avatar)
                .transform(CenterCrop(), RoundedCorners(6))
                .placeholder(R.mipmap.icon_header).into(headerIv)
            // The name falls back from the shown name of userInfo to fromUserName, then userName,
            // then an empty string. A null or empty remarkName makes noteTv start out with this
            // name.
            val shownName = if (user != null) UserInfoUtil.getShownName(user)
            else friendBean.fromUserName ?: friendBean.userName ?: ""
            noteTv.setText(if (friendBean.remarkName.isNullOrEmpty()) shownName else friendBean.remarkName)
            nickNameTv.text = "昵称：" + (user?.nickname ?: friendBean.userName ?: "")
            val area = user?.area
            // isNullOrBlank hides the region row for null, empty or spaces-only values.
            if (area.isNullOrBlank()) {
                areaTv.visibility = View.GONE
            } else {
                areaTv.visibility = View.VISIBLE
                areaTv.text = "地区：$area"
            }
            signTv.text = if (user?.signature.isNullOrEmpty()) "未设置" else user?.signature
            sourceTv.text = friendBean.friendType ?: ""
            targetTv.text = "设置备注和标签"
        }
        val messages = mutableListOf<String>()
        // The list takes precedence over the single message. With both empty the adapter gets an
        // empty list, and its empty view was turned off in initView.
        if (!friendBean.validationMessageList.isNullOrEmpty()) {
            messages.addAll(friendBean.validationMessageList!!)
        } else if (!friendBean.validationMessage.isNullOrEmpty()) {
            messages.add(friendBean.validationMessage!!)
        }
        messageAdapter.updateItems(messages)
        showStatus(friendBean.applyStatus, friendBean.applyStatusName)
    }

    /**
     * 0 or no status is pending: the actions show. 1 is passed and 2 refused: only the status shows.
     */
    private fun showStatus(status: Int?, statusName: String?) {
        val pending = status == null || status == 0
        // A statusName from the server overrides this mapping. For example, status 2 with no name
        // shows 已拒绝 and hides both buttons.
        viewBinding.statusTv.text = statusName ?: when (status) {
            1 -> "已添加"
            2 -> "已拒绝"
            else -> "等待验证"
        }
        viewBinding.agreeBtn.visibility = if (pending) View.VISIBLE else View.GONE
        viewBinding.refuseBtn.visibility = if (pending) View.VISIBLE else View.GONE
    }

    private fun showReplyDialog() {
        val input = EditText(this)
        input.hint = "回复"
        AlertDialog.Builder(this)
            .setTitle("回复验证消息")
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("发送") { _, _ ->
                val text = input.text.toString().trim()
                // The text is trimmed first, so input of only spaces counts as empty and nothing
                // is sent.
                if (text.isEmpty()) {
                    ToastUtils.showShort("请输入回复内容")
                } else {
                    pendingReply = text
                    mPresenter.operationUserFriendApply(applyId, text, "")
                }
            }
            .show()
    }

    override fun applySuccess() {
        // The held reply is added only now, so a send that fails never appears in the list.
        // Clearing it afterwards keeps a later success from adding it twice.
        pendingReply?.let { messageAdapter.addItem(it) }
        pendingReply = null
        ToastUtils.showShort("已发送")
    }

    override fun feedbackSuccess(applyStatus: String) {
        // A non-numeric status becomes null, which showStatus treats as pending; the toast reports
        // a pass only for 1.
        val status = applyStatus.toIntOrNull()
        friendBean?.applyStatus = status
        showStatus(status, null)
        ToastUtils.showShort(if (status == 1) "已通过验证" else "已拒绝")
    }
}
