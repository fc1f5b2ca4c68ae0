/*
 * Shows the avatars of chosen contacts, one per row. Each avatar is center-cropped with 6dp
 * rounded corners and uses a placeholder while loading or when no image is available. No name or
 * click handling is bound.
 */
package cn.pelvelix.comeasy.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.R
import cn.pelvelix.comeasy.databinding.ItemContactSelecterBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.im.bean.ContactItemBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.utils.ScreenUtil

class ContactSelectedAdapter(context: Context) :
    BaseEmptyAdapter<ContactItemBean?, ItemContactSelecterBinding>(context) {
    private var context: Context

    init {
        this.context = context
    }

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemContactSelecterBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: BaseEmptyAdapter<ContactItemBean?, ItemContactSelecterBinding>.AdapterHolder?,
        position: Int,
        itemData: ContactItemBean?
    ) {
        // Missing data or binding skips the row, so a recycled view can keep its previous avatar.
        if (itemData == null || holder == null || holder.viewBinding == null) return

        // The corner radius is converted from 6dp to pixels for the current screen.
        Glide.with(context)
            .load(itemData.avatar)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dip2px(context, 6F)))
            .placeholder(R.mipmap.icon_header)
            .into(holder.viewBinding!!.picIv)
    }
}
