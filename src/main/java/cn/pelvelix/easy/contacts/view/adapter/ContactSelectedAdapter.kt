/*
 * Shows the avatars of the selected contacts inside rows managed by BaseEmptyAdapter.
 * getViewBinding inflates the item layout, and onHolder loads each MailUserBasicInfo avatar into
 * picIv through Glide.
 */
package cn.pelvelix.easy.contacts.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.bean.MailUserBasicInfo
import cn.pelvelix.comeasy.databinding.ItemContactSelecterBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.contacts.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.utils.ScreenUtil.dip2px

class ContactSelectedAdapter(private val context: Context) :
    BaseEmptyAdapter<MailUserBasicInfo, ItemContactSelecterBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemContactSelecterBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: MailUserBasicInfo?
    ) {
        // When itemData is null, no image load is started for this position.
        if (itemData != null) {
            holder?.viewBinding?.run {
                // The load is center-cropped with 6dp rounded corners, and the header placeholder
                // shows until the avatar arrives.
                Glide.with(context)
                    .load(itemData.avatar)
                    .transform(CenterCrop(), RoundedCorners(dip2px(context, 6f)))
                    .placeholder(R.mipmap.icon_header)
                    .into(picIv)
            }
        }
    }
}
