/*
 * Feeds a contacts RecyclerView with three kinds of rows: section headers, entry rows, and one
 * footer after the last row that shows a headcount. Rows arrive through addData, which appends, or
 * setData, which replaces them and also sets whether the footer is visible; both then refresh the
 * whole list. getItemViewType picks a type code from the position and the bean's isHeader flag.
 * onCreateViewHolder inflates the binding for that code, and onBindViewHolder branches on the
 * binding's class. Tapping an entry row opens a screen chosen by the bean's type string.
 */
package cn.pelvelix.easy.contacts.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import cn.pelvelix.comeasy.databinding.ItemAddressBookHeaderBinding
import cn.pelvelix.comeasy.databinding.ItemAddressBookUserBinding
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.adapter.holder.ViewBindingHolder
import cn.pelvelix.easy.contacts.R
import cn.pelvelix.easy.contacts.databinding.ItemSingleCenterTextBinding
import cn.pelvelix.im.bean.ContactItemBean

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.utils.ScreenUtil.dip2px

/**
 * 通訊錄
 */
class AddressBookAdapter(
    context: Context,
    private val type: Int,
    private val currentDepartmentId: String?
) :
    RecyclerView.Adapter<ViewBindingHolder>() {
    /**
     * Rows shown above the footer; getItemCount always reserves one extra slot past its end.
     */
    val list = mutableListOf<ContactItemBean>()

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; any code
     * other than header or last inflates the user row.
     */
    private val ITEM_HEADER = 1

    private val ITEM_CONTENT = 0

    private val ITEM_LAST = 2

    private val mContext = context

    /**
     * Written only by setData; while it is false the footer row is still bound but set to GONE.
     */
    private var isNoSearch = false;

    /**
     * Appends without touching isNoSearch, so the footer keeps the visibility chosen by the last
     * setData call.
     */
    fun addData(datas: List<ContactItemBean>) {
        list.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Replaces every row and records whether this is the unsearched list, which decides whether
     * the footer shows.
     */
    fun setData(datas: List<ContactItemBean>, isNotSearch: Boolean) {
        list.clear()
        list.addAll(datas)
        isNoSearch = isNotSearch
        notifyDataSetChanged()
    }

    /**
     * The position equal to list.size is always the footer: with 3 rows, itemCount is 4 and
     * position 3 returns ITEM_LAST. An empty list still yields a single footer at position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1)
            ITEM_LAST
        else if (list.size > position) {
            if (list[position].isHeader) ITEM_HEADER else ITEM_CONTENT
        } else
            ITEM_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder =
        if (viewType == ITEM_HEADER) {
            val viewBinding =
                ItemAddressBookHeaderBinding.inflate(LayoutInflater.from(mContext), parent, false)
            ViewBindingHolder(viewBinding)
        } else if (viewType == ITEM_LAST) {
            val viewBinding =
                ItemSingleCenterTextBinding.inflate(LayoutInflater.from(mContext), parent, false)
            ViewBindingHolder(viewBinding)
        } else {
            val viewBinding =
                ItemAddressBookUserBinding.inflate(LayoutInflater.from(mContext), parent, false)
            ViewBindingHolder(viewBinding)
        }

    override fun getItemCount(): Int {
        return list.size + 1
    }

    override fun onBindViewHolder(holder: ViewBindingHolder, position: Int) {
        // Null at the footer position, because that position is one past the end of list.
        val bean = if (list.size > position) list[position] else null
        when (holder.viewBinding) {
            is ItemAddressBookHeaderBinding -> {
                (holder.viewBinding as ItemAddressBookHeaderBinding).itemTitle.text = bean?.name
            }

            is ItemSingleCenterTextBinding -> {
                (holder.viewBinding as ItemSingleCenterTextBinding).run {
                    root.visibility =
                        if (isNoSearch) View.VISIBLE else View.GONE
                    // Headcount text: for type 2 it asks UserInfoUtil by department, passing "-1"
                    // when no department id was given; for other types it passes the current rows
                    // instead.
                    itemValue.text =
                        "共 ${
                            if (type == 2) UserInfoUtil.getLocalCompanyUsersCount(
                                null,
                                if (currentDepartmentId.isNullOrEmpty()) "-1" else currentDepartmentId
                            ) else UserInfoUtil.getLocalCompanyUsersCount(
                                list, null
                            )
                        } 人"
                }
            }

            is ItemAddressBookUserBinding -> {
                // Header and user rows always have a bean; the check only guards the binding
                // calls.
                if (bean != null) {
                    (holder.viewBinding as ItemAddressBookUserBinding).run {
                        if (bean.type == "add_friend") {
                            // The badge is the pending friend-request count from LiveData, with
                            // null read as 0, minus the value from getReceiveAddFriendsRemind. For
                            // example, 105 minus 3 gives 102, which is shown as "99+", while 0 or
                            // less hides the badge.
                            val count = (LiveDataUtil.remindApplyFriendCount.value
                                ?: 0) -
                                        UserInfoUtil.getReceiveAddFriendsRemind()
                            if (count > 0) {
                                if (remindCount.visibility != View.VISIBLE) {
                                    remindCount.visibility = View.VISIBLE
                                }
                                remindCount.text = if (count > 99) {
                                    "99+"
                                } else {
                                    count.toString()
                                }
                            } else {
                                if (remindCount.visibility != View.GONE) {
                                    remindCount.visibility = View.GONE
                                }
                            }
                        } else {
                            // Holders are recycled, so a row reused from an add_friend entry could
                            // still show its badge; every other type hides it explicitly.
                            if (remindCount.visibility != View.GONE) {
                                remindCount.visibility = View.GONE
                            }
                        }
                        // A nonzero local drawable takes priority. Otherwise the avatar URL loads
                        // through Glide, center-cropped with 6dp rounded corners, and the header
                        // placeholder shows until the image arrives.
                        val iconResource = bean.iconResource
                        if (iconResource != 0) {
                            itemAvatar.setImageResource(iconResource)
                        } else {
                            Glide.with(mContext)
                                .load(bean.avatar)
                                .transform(CenterCrop(), RoundedCorners(dip2px(mContext, 6f)))
                                .placeholder(R.mipmap.icon_header)
                                .into(itemAvatar)
                        }
                        itemName.text = bean.name
                        // Taps are ignored unless ScreenUtil.isValidClick passes. The type string
                        // picks the route, and any unrecognised type is treated as a person and
                        // opens the friend info screen with the bean's id.
                        root.setOnClickListener {
                            if (ScreenUtil.isValidClick()) {
                                when (bean.type) {
                                    "add_friend" -> {
                                        RouteUtils.gotoNextActivity("/mine/activity/AddFriendListActivity")
                                    }

                                    "department" -> {
                                        RouteUtils.gotoNextActivity(
                                            "/contacts/activity/ChildDepartmentActivity",
                                            bean.id,
                                            bean.name
                                        )
                                    }

                                    "invite_colleagues" -> {
                                        // Finds the name of the company whose id matches the
                                        // stored user's current companyId; it stays empty if no
                                        // company matches or the user info is absent.
                                        var company = ""
                                        UserInfoUtil.getSPUserInfo()?.companyList?.forEach {
                                            if (TextUtils.equals(
                                                    UserInfoUtil.getSPUserInfo()?.companyId,
                                                    it.companyId
                                                )
                                            ) {
                                                company = it.companyName
                                            }
                                        }
                                        RouteUtils.gotoNextActivity(
                                            "/mine/activity/InviteJoinCompanyByQRActivity",
                                            UserInfoUtil.getSPUserInfo()?.companyId,
                                            company
                                        )
                                    }
                                    "my_group" -> RouteUtils.gotoNextActivity("/message/activity/ChatGroupListActivity")

                                    else -> {
                                        RouteUtils.gotoNextActivity(
                                            "/mine/activity/FriendInfoActivity",
                                            bean.id
                                        )
                                    }
                                }
                            }
                        }
                        // Rebuilt on every bind so that recycled rows are reset: full width and
                        // 52dp tall, with 10dp top and bottom margins for the my_group row only.
                        val layoutParams = RelativeLayout.LayoutParams(-1, dip2px(mContext, 52f))
                        layoutParams.setMargins(
                            0,
                            dip2px(mContext, if (bean.type == "my_group") 10f else 0f),
                            0,
                            dip2px(mContext, if (bean.type == "my_group") 10f else 0f)
                        )
                        itemRoot.layoutParams = layoutParams
                    }
                }
            }
        }
    }


}
