/*
 * Binds schedule participants (ScheduleListBean.MemberList) into detail rows; BaseEmptyAdapter
 * calls getViewBinding to inflate each row and onHolder to fill it. Each row shows a rounded
 * avatar. Only when isOrganizer is set does it also show a status icon picked from the member's
 * status code.
 */
package cn.pelvelix.easy.message.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.LayoutDetailsParticipantItemBinding
import cn.pelvelix.easy.message.net.bean.ScheduleListBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.utils.ScreenUtil

class DetailsParticipantAdapter(context: Context) :
    BaseEmptyAdapter<ScheduleListBean.MemberList, LayoutDetailsParticipantItemBinding>(context) {

    var context: Context = context
    /**
     * This is read during binding only, so rows already shown reflect a change only after they are
     * bound again.
     */
    var isOrganizer = false

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return LayoutDetailsParticipantItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: ScheduleListBean.MemberList?
    ) {
        holder?.viewBinding?.run {
            // A null item leaves the row's views as they were, including an avatar from an earlier
            // item in a reused row.
            if (itemData == null) return@run
            // The avatar is center-cropped, then given 6dp rounded corners converted to pixels.
            // The placeholder shows until the load finishes.
            Glide.with(context).load(itemData.avatar)
                .placeholder(R.mipmap.icon_header)
                .transform(
                    CenterCrop(),
                    RoundedCorners(ScreenUtil.dip2px(context, 6.0f))
                )
                .into(ivHead)
            if (isOrganizer) {
                // The icon is shown first to undo any earlier hiding on a reused row. Status 0
                // hides it again, and statuses outside 0–3 leave the previously set image visible.
                ivType.visibility = View.VISIBLE
                when (itemData.status) {
                    0 -> {
                        ivType.visibility = View.GONE
                    }
                    1 -> {
                        ivType.setImageResource(R.mipmap.im_reception_1)
                    }
                    2 -> {
                        ivType.setImageResource(R.mipmap.im_undetermined_1)
                    }
                    3 -> {
                        ivType.setImageResource(R.mipmap.im_turn_down_1)
                    }
                }
            } else {
                ivType.visibility = View.GONE
            }

        }
    }
}
