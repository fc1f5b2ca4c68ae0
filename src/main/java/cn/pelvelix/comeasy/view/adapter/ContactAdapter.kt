/*
 * Binds contact rows for a selectable contact list. Each row is one of two kinds: a grey,
 * collapsible section header, used only when friendType is 3, or a contact row with an avatar and
 * a checkbox. Because rows are recycled, each branch of onHolder resets every view attribute the
 * other branch changes. Contacts whose ids were passed in at construction are shown greyed out and
 * cannot be toggled. All other rows flip their bean's isSelected flag on click, and then the base
 * class's mOnItemClickListener is notified.
 */
package cn.pelvelix.comeasy.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.R
import cn.pelvelix.comeasy.databinding.ItemAddressBookUserBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.im.bean.ContactItemBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.utils.ScreenUtil

class ContactAdapter(context: Context) :
    BaseEmptyAdapter<ContactItemBean, ItemAddressBookUserBinding?>(context) {
    private var context: Context
    /**
     * Ids of contacts drawn as already chosen. It is filled only by the three-argument
     * constructor; a null list leaves it empty, so every contact can then be toggled.
     */
    private val userIds: MutableList<String?> = ArrayList()
    /**
     * Stays null unless a secondary constructor sets it. Only the value 3 enables header rows.
     */
    private var friendType: Int? = null

    constructor(context: Context, friendType: Int?) : this(context) {
        this.friendType = friendType
    }

    /**
     * Chains through the two-argument constructor first, so friendType is set before the preset
     * ids are copied.
     */
    constructor(context: Context, friendType: Int, userIds: ArrayList<String>?) : this(
        context,
        friendType
    ) {
        if (userIds != null) {
            this.userIds.addAll(userIds)
        }
    }

    init {
        this.context = context
    }

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemAddressBookUserBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: BaseEmptyAdapter<ContactItemBean, ItemAddressBookUserBinding?>.AdapterHolder?,
        position: Int,
        itemData: ContactItemBean?
    ) {
        // Rows with no holder, binding or data are left untouched.
        if (holder == null || holder.viewBinding == null || itemData == null) return
        // 类型 3 的分组标题行
        if (itemData.isHeader == true && friendType != null && friendType == 3) {
            // Headers hide the avatar and checkbox. The contact branch below shows them again when
            // the view is reused.
            holder.viewBinding?.itemAvatar?.visibility = View.GONE
            holder.viewBinding?.checkSelect?.visibility = View.GONE
            //设置文字大小
            holder.viewBinding?.itemName?.text = itemData.name
            holder.viewBinding?.itemName?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_999999
                )
            )
            holder.viewBinding?.itemName?.textSize = 12f
            holder.viewBinding?.itemRoot?.setBackgroundColor(
                ContextCompat.getColor(
                    mContext, R.color.common_bg
                )
            )
            //设置是否展开图标
            holder.viewBinding?.expandTag?.visibility = View.VISIBLE
            // The arrow points up when isExpand is true and down otherwise.
            holder.viewBinding?.expandTag?.setImageResource(
                if (itemData.isExpand) R.mipmap.gray_arrow_up else R.mipmap.gray_arrow_down
            )
            // Header clicks change no state here. They only pass the item and position to the
            // listener, and only when ScreenUtil.isValidClick() allows it.
            holder.viewBinding?.root?.setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener?.onItemClick(itemData, position)
                    }
                }
            }
            // Returning here keeps the contact-row styling below from overwriting the header look.
            return
        }
        // The text size, colours, background and visibilities below are set on every bind. A
        // reused header view would otherwise keep its 12sp grey text and hidden avatar.
        if (holder.viewBinding?.checkSelect?.visibility != View.VISIBLE) {
            holder.viewBinding?.checkSelect?.visibility = View.VISIBLE
        }
        holder.viewBinding?.expandTag?.visibility = View.GONE
        holder.viewBinding?.itemAvatar?.visibility = View.VISIBLE
        holder.viewBinding?.itemRoot?.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.white
            )
        )
        //加载图片
        Glide.with(context)
            .load(itemData.avatar)
            .transform(
                CenterCrop(), RoundedCorners(ScreenUtil.dip2px(context, 6F))
            )
            .placeholder(R.mipmap.icon_header)
            .into(holder.viewBinding!!.itemAvatar)

        //设置名称
        holder.viewBinding?.itemName?.text = itemData.name
        holder.viewBinding?.itemName?.textSize = 14f
        holder.viewBinding?.itemName?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_333333
            )
        )
        //设置选中状态
        if (userIds.contains(itemData.id)) {
            // A preset contact gets a disabled root and a grey checked icon. Its checkbox state is
            // not taken from isSelected.
            holder.viewBinding?.root?.isEnabled = false
            holder.viewBinding?.checkSelect?.buttonDrawable =
                ContextCompat.getDrawable(context, R.mipmap.common_seleted_gray)
        } else {
            holder.viewBinding?.root?.isEnabled = true
            holder.viewBinding?.checkSelect?.buttonDrawable =
                ContextCompat.getDrawable(context, R.drawable.common_seleter)
            // The checkbox mirrors the bean, so the selection survives scrolling and rebinding.
            holder.viewBinding?.checkSelect?.isChecked = itemData.isSelected
            holder.viewBinding?.root?.setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    // The flag is toggled on the bean itself before the checkbox is updated. The
                    // listener therefore sees the new state.
                    itemData.setSelected(!itemData.isSelected)
                    holder.viewBinding?.checkSelect?.isChecked = itemData.isSelected
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener?.onItemClick(itemData, position)
                    }
                }
            }
        }
    }

    fun onSearchInputChanged(text: String) {
        //转小写
        text.lowercase()
    }
}
