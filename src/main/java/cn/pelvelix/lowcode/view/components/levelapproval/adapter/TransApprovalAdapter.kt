/*
 * Binds transfer-approval rows, each showing an avatar, a status icon chosen from transUserStatus,
 * the user name, a formatted transfer time and an optional reason block. The reason block holds
 * text and, when reasonPic is non-empty, a nested ApprovalTransAttachAdapter list whose
 * attachments can be opened from the row.
 */
package cn.pelvelix.lowcode.view.components.levelapproval.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.pelvelix.lowcode.R
import cn.pelvelix.lowcode.bean.TransApprovalBean
import cn.pelvelix.lowcode.databinding.ItemTransApprovalBinding
import cn.pelvelix.lowcode.view.adapter.BaseEmptyAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat

/**
 * 转发审批人
 */
class TransApprovalAdapter(val context: Context) :
    BaseEmptyAdapter<TransApprovalBean, ItemTransApprovalBinding>(context) {
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemTransApprovalBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: TransApprovalBean?
    ) {
        // Every view's visibility is set in both branches on each bind, so a recycled row does not
        // keep the previous item's shown or hidden state.
        holder?.viewBinding?.apply {
            val itemBean = getItem(position)
            // The outer container shows when either reason text or reason attachments exist; the
            // two inner views are then toggled separately.
            clTransReason.visibility =
                if (!itemBean.reason.isNullOrEmpty() || !itemBean.reasonPic.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!itemBean.reason.isNullOrEmpty()) {
                tvReason.visibility = View.VISIBLE
                tvReason.text = itemBean.reason
            } else {
                tvReason.visibility = View.GONE
            }

            if (!itemBean.reasonPic.isNullOrEmpty()) {
                rvReason.visibility = View.VISIBLE
                // A new layout manager and a new attachment adapter are built on each bind, so the
                // nested list holds only this item's reasonPic.
                rvReason.layoutManager = LinearLayoutManager(context)
                val adapter = ApprovalTransAttachAdapter(context)
                // The nested adapter's empty view is turned off before any items are set.
                adapter.setShowEmptyView(false)
                rvReason.adapter = adapter
                adapter.updateItems(itemBean.reasonPic)
            } else {
                rvReason.visibility = View.GONE
            }

            // 加载圆角图片
            Glide.with(mContext)
                .load(itemBean.transUserHead ?: "")
                .error(R.mipmap.icon_image_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                .into(ivHead)

            // Only positive statuses show an icon: 1 gives the red reject icon, 2 the agree icon,
            // 5 the yellow back icon and 6 the orange right arrow.
            if (itemBean.transUserStatus > 0) {
                ivStatus.visibility = View.VISIBLE
                when (itemBean.transUserStatus) {
                    1 -> {
                        ivStatus.setImageResource(R.mipmap.red_reject_icon)
                    }

                    2 -> {
                        ivStatus.setImageResource(R.mipmap.icon_agree)
                    }

                    5 -> {
                        ivStatus.setImageResource(R.mipmap.yellow_back_icon)
                    }

                    6 -> {
                        ivStatus.setImageResource(R.mipmap.icon_arrow_right_orange)
                    }
                }
            } else {
                ivStatus.visibility = View.GONE
            }

            if (!itemBean.transUserName.isNullOrEmpty()) {
                tvName.visibility = View.VISIBLE
                tvName.text = itemBean.transUserName ?: ""
            } else {
                tvName.visibility = View.GONE
            }

            // The time line needs both a positive status and a non-empty transTime.
            if (itemBean.transUserStatus > 0 && !itemBean.transTime.isNullOrEmpty()) {
                tvTime.visibility = View.VISIBLE
                try {
                    // transTime is parsed as yyyy-MM-dd HH:mm:ss and shown as MM-dd HH:mm after a
                    // fixed prefix, which drops the year and the seconds; both formats use the
                    // device's default locale and time zone.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val date = sdf.parse(itemBean.transTime)
                    val formatter = SimpleDateFormat("MM-dd HH:mm")
                    val timeText = "转审人${date?.let { formatter.format(it) }}"
                    tvTime.text = timeText
                } catch (e: Exception) {
                    // A parse failure is only logged; tvTime stays visible and its text is not
                    // updated.
                    Log.d("test", "===解析时间出错===time: ${itemBean.transTime} ===error: ${e.message}")
                }
            } else {
                tvTime.visibility = View.GONE
            }
        }
    }
}
