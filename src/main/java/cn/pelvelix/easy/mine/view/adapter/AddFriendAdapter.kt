/*
 * Binds each CommonFriendInfo row of a friend-request list into ItemAddFriendBinding: a recency
 * header, avatar, name, note, and a status label or action button. The row's mode comes from
 * comparing the stored current-user id with the applicant and respondent ids, and its `operate`
 * value then picks the text and button state within that mode. Taps on the action button go to
 * AddFriendListPresenter, through responseFriend for an incoming request and applyFriendWith for a
 * new one. A tap on the whole row goes to the base adapter's mOnItemClickListener.
 */
package cn.pelvelix.easy.mine.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.bean.AddFriendBean
import cn.pelvelix.comeasy.bean.CommonFriendInfo
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ItemAddFriendBinding
import cn.pelvelix.easy.mine.net.mvp.presenter.AddFriendListPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.utils.ScreenUtil

/**
 * mPresenter may be null; the button taps then do nothing because every presenter call uses a safe
 * call.
 */
class AddFriendAdapter(var context: Context, val mPresenter: AddFriendListPresenter?) :
    BaseEmptyAdapter<CommonFriendInfo, ItemAddFriendBinding>(context) {
    override fun getViewBinding(parent: ViewGroup?): ViewBinding? {
        // Inflates without attaching, so RecyclerView can add the view itself while the parent
        // still supplies layout params.
        return ItemAddFriendBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: CommonFriendInfo
    ) {
        holder?.viewBinding?.run {
            itemData.run {
                // Default note text; the incoming and outgoing branches below overwrite it, and so
                // does the third branch when the user has a phone number.
                noteTv.text= if(comment.isNullOrEmpty()) "" else comment
                // headers 1 and 2 label the two recency groups (last three days, and earlier); any
                // other value hides the label so a recycled row does not keep an old one.
                when (headers) {
                    1 -> {
                        headerTv.visibility = View.VISIBLE
                        headerTv.text = "近三天"
                    }
                    2 -> {
                        headerTv.visibility = View.VISIBLE
                        headerTv.text = "三天前"
                    }
                    else -> {
                        headerTv.visibility = View.GONE
                    }
                }
                userInfo?.run {
                    // Center-crops the avatar, then rounds it with a 6 px corner radius, and shows
                    // the default head icon until it loads.
                    Glide.with(context).load(avatar).transform(CenterCrop(), RoundedCorners(6))
                        .placeholder(R.mipmap.icon_header).into(picIv)
                    // Prefers the real name and falls back to the username when realName is null
                    // or empty.
                    titleTv.text = if (realName.isNullOrEmpty()) username else realName
                }
                // Passes the bound item and its adapter position to the listener set on the base
                // adapter; with no listener the tap is ignored.
                root.setOnClickListener {
                    mOnItemClickListener?.run {
                        onItemClick(
                            itemData,
                            position
                        )
                    }
                }
                // Only the last row hides its divider; INVISIBLE keeps the row height the same.
                // With 5 items, position 4 hides the line.
                bottomLine.visibility =
                    if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
                // 1: current user sent the request, 2: current user received it, 0: neither
                val mineUserId = UserInfoUtil.getSPUserInfo()?.msUserId
                // The applicant check runs first, so a row where the current user matches both ids
                // is treated as type 1.
                var type =
                    if (applicantUserId == mineUserId) 1 else if (respondentUserId == mineUserId) 2 else 0
                when (type) {
                    // Incoming request: the other user asked the current user.
                    2 -> {
                        when (operate) {
                            // Pending: the status label is hidden and an enabled "agree" button is
                            // shown in its place.
                            1 -> {
                                statusTv.text = "等待验证"
                                statusTv.visibility = View.GONE
                                toViewTv.visibility = View.VISIBLE
                                toViewTv.text = "同意"
                                toViewTv.isEnabled = true
                                toViewTv.setBackgroundResource(R.drawable.login_btn_selector)
                                toViewTv.setTextColor(
                                    ContextCompat.getColor(
                                        mContext!!,
                                        R.color.white
                                    )
                                )
                                toViewTv.setOnClickListener {
                                    if(ScreenUtil.isValidClick()) {
                                        // Sends this row's request id with the value "2" to the
                                        // presenter, only when ScreenUtil.isValidClick() returns
                                        // true.
                                        mPresenter?.responseFriend(id, "2")
                                    }

                                }
                            }
                            // Accepted (2) and refused (3) show a plain status label and hide the
                            // button.
                            2 -> {
                                statusTv.visibility = View.VISIBLE
                                toViewTv.visibility = View.GONE
                                statusTv.text = "已添加"
                            }
                            3 -> {
                                statusTv.visibility = View.VISIBLE
                                toViewTv.visibility = View.GONE
                                statusTv.text = "已拒绝"
                            }
                        }
                        // For incoming requests the note is prefixed with the requester's shown
                        // name; without a comment it becomes a self-introduction built from that
                        // user's name.
                        if (!TextUtils.isEmpty(comment)) {
                            noteTv.text =
                                UserInfoUtil.getShownName(userInfo) + "：" + comment
                        } else {
                            noteTv.text = "我是" + UserInfoUtil.getShownName(userInfo)
                        }

                    }
                    // Outgoing request: only a read-only status label is shown, with no button.
                    1 -> {
                        statusTv.visibility = View.VISIBLE
                        toViewTv.visibility = View.GONE
                        when (operate) {
                            1 -> {
                                statusTv.text = "等待验证"
                            }
                            2 -> {
                                statusTv.text = "已添加"
                            }
                            3 -> {
                                statusTv.text = "已拒绝"
                            }
                        }
                        if (!TextUtils.isEmpty(comment)) {
                            // The user's own comment is shown without a name prefix.
                            noteTv.text = comment
                        } else {
                            noteTv.text = "我是" + UserInfoUtil.getShownName(userInfo)
                        }
                    }
                    else -> {
                        statusTv.visibility = View.GONE
                        userInfo?.let {
                            if (it.msUserId != UserInfoUtil.getSPUserInfo()?.msUserId) {
                                toViewTv.visibility = View.VISIBLE
                                toViewTv.text = "添加"
                            } else {
                                toViewTv.visibility = View.GONE
                            }
                        }
                        // operate 1 with isChange shows a grey, disabled pending label; without
                        // isChange the button stays an enabled add button.
                        when (operate) {
                            1 -> {
                                if (isChange) {
                                    toViewTv.text = "等待验证"
                                    toViewTv.setTextColor(
                                        ContextCompat.getColor(
                                            mContext!!,
                                            R.color.color_666666
                                        )
                                    )
                                    // A resource id of 0 clears the button background, so the
                                    // disabled state appears as plain text.
                                    toViewTv.setBackgroundResource(0)
                                    toViewTv.isEnabled = false
                                } else {
                                    toViewTv.isEnabled = true
                                    toViewTv.setBackgroundResource(R.drawable.login_btn_selector)
                                    toViewTv.setTextColor(
                                        ContextCompat.getColor(
                                            mContext!!,
                                            R.color.white
                                        )
                                    )
                                }
                            }
                            // Already friends: a grey, disabled label in place of the button.
                            2 -> {
                                toViewTv.text = "已添加"
                                toViewTv.setTextColor(
                                    ContextCompat.getColor(
                                        mContext!!,
                                        R.color.color_666666
                                    )
                                )
                                toViewTv.setBackgroundResource(0)
                                toViewTv.isEnabled = false
                            }
                            else -> {
                                // Any other operate value restores the enabled add button style,
                                // because a recycled view may still carry a disabled style.
                                toViewTv.isEnabled = true
                                toViewTv.setBackgroundResource(R.drawable.login_btn_selector)
                                toViewTv.setTextColor(
                                    ContextCompat.getColor(
                                        mContext!!,
                                        R.color.white
                                    )
                                )
                            }
                        }
                        toViewTv.setOnClickListener {
                            if(ScreenUtil.isValidClick()) {
                                // Inside apply, a bare `comment` or `method` would refer to the
                                // new bean, so this@run refers back to the CommonFriendInfo row.
                                // An empty comment becomes a self-introduction with the current
                                // user's shown name, and an empty method becomes the phone-search
                                // label.
                                mPresenter?.applyFriendWith(AddFriendBean().apply {
                                    comment =
                                        if (this@run.comment.isNullOrEmpty()) "我是" + UserInfoUtil.getShownName(
                                            UserInfoUtil.getSPUserInfo()
                                        )
                                        else this@run.comment
                                    toUserId = this@run.userInfo?.msUserId
                                    method =
                                        if (this@run.method.isNullOrEmpty()) "通过搜索手机号添加" else this@run.method
                                })
                            }
                        }
                        // When the user has a phone number, it replaces the note text; otherwise
                        // the comment set above stays.
                        if (!TextUtils.isEmpty(userInfo?.phone)) {
                            noteTv.text = "手机号：${userInfo?.phone}"
                        }
                    }
                }
            }
        }
    }
}
