/*
 * Binds schedule participants (ScheduleListBean.MemberList) into list rows; BaseEmptyAdapter calls
 * getViewBinding to inflate each row and onHolder to fill it. Each row shows the member's avatar
 * and real name. When isOrganizer is set, each row also shows a status icon chosen from the
 * member's status code.
 */
package cn.pelvelix.easy.message.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.LayoutParticipantListItemBinding
import cn.pelvelix.easy.message.net.bean.ScheduleListBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.utils.ScreenUtil

class ActivityParticipantAdapter(context: Context) :
    BaseEmptyAdapter<ScheduleListBean.MemberList, LayoutParticipantListItemBinding>(context) {

    var context: Context = context
    /**
     * This is read only inside onHolder, so a change shows on rows only once they are bound again.
     */
    var isOrganizer = false

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return LayoutParticipantListItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: ScheduleListBean.MemberList?
    ) {
        holder?.viewBinding?.run {
            // A null item leaves the row's views untouched, so a reused row keeps whatever it
            // showed before.
            if (itemData == null) return@run
            // The avatar is center-cropped, then rounded with 6dp corners converted to pixels.
            Glide.with(context).load(itemData.avatar)
                .placeholder(R.mipmap.icon_header)
                .transform(
                    CenterCrop(),
                    RoundedCorners(ScreenUtil.dip2px(context, 6.0f))
                )
                .into(ivHead)
            tvName.text = itemData.realName
            if (isOrganizer) {
                // The icon is made visible first because a reused row may have been hidden
                // earlier. Status 0 hides it again, and a status outside 0–3 keeps the image the
                // row last had.
                ivStatus.visibility = View.VISIBLE
                when (itemData.status) {
                    0 -> {
                        ivStatus.visibility = View.GONE
                    }
                    1 -> {
                        ivStatus.setImageResource(R.mipmap.im_reception_1)
                    }
                    2 -> {
                        ivStatus.setImageResource(R.mipmap.im_undetermined_1)
                    }
                    3 -> {
                        ivStatus.setImageResource(R.mipmap.im_turn_down_1)
                    }
                }
            } else {
                ivStatus.visibility = View.GONE
            }
        }
    }

}
