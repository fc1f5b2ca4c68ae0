/*
 * Shows participant avatars. BaseEmptyAdapter gets each new cell's LayoutParticipantItemBinding
 * from getViewBinding, then calls onHolder with the holder, position and MailUserBasicInfo to load
 * the image. Only the avatar field of each item is read.
 */
package cn.pelvelix.easy.message.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.bean.MailUserBasicInfo
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.LayoutParticipantItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.utils.ScreenUtil

class ParticipantListAdapter(context: Context): BaseEmptyAdapter<MailUserBasicInfo,LayoutParticipantItemBinding>(context) {

    var context: Context = context

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return LayoutParticipantItemBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: MailUserBasicInfo?
    ) {
        if (holder!=null){
            // Binding is skipped when the item is null or the holder carries another binding type,
            // so that cell is left as it was.
            if (holder.viewBinding is LayoutParticipantItemBinding&&itemData!=null){
                val binding = holder.viewBinding as LayoutParticipantItemBinding

                // Glide shows icon_header until the avatar loads. It then center-crops the image
                // and rounds its corners by 6dp, which ScreenUtil.dip2px converts to pixels, so
                // the rounding is cut on the cropped image.
                Glide.with(context).load(itemData.avatar).placeholder(R.mipmap.icon_header)
                    .transform(CenterCrop(),RoundedCorners(ScreenUtil.dip2px(context,6f))).into(binding.image)
            }
        }
    }
}
