/*
 * Binds identity-verification history records into ItemAuthHistoryBinding: real name, ID number,
 * creation time, front and back ID images, rejection reason and a status icon. Each image shows
 * its thumbnail when one exists and otherwise the full image. Tapping an image opens the
 * picture-display route with the full-size URL placed into inline JSON payloads.
 */
package cn.pelvelix.easy.mine.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ItemAuthHistoryBinding
import cn.pelvelix.easy.mine.net.bean.AuthHistoryBean
import com.bumptech.glide.Glide
import com.pelvelix.arouter.RouteUtils

class AuthHistoryListAdapter(context: Context) :
    BaseEmptyAdapter<AuthHistoryBean, ItemAuthHistoryBinding>(context) {
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemAuthHistoryBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun onHolder(
            holder: AdapterHolder,
            position: Int,
            itemData: AuthHistoryBean
    ) {
        holder.viewBinding?.run {
            nameTv.text = "真实姓名：${itemData.realName}"
            numberTv.text = "身份证号：${itemData.idCardNumber}"
            timeTv.text = itemData.createTime
            // The thumbnail is preferred for display; the full image is loaded only when no
            // thumbnail URL is present.
            if (!itemData.idCardFrontThumb.isNullOrEmpty()) {
                Glide.with(mContext).load(itemData.idCardFrontThumb).placeholder(R.mipmap.id_card_up)
                        .into(idCardUpIv)
            } else {
                Glide.with(mContext).load(itemData.idCardFront).placeholder(R.mipmap.id_card_up)
                        .into(idCardUpIv)
            }
            // The reason is shown only when it is non-empty. The text is still set when the reason
            // is null, but that row keeps the view hidden.
            errorReason.visibility = if (itemData.reason?.isNotEmpty() == true) View.VISIBLE else View.GONE
            errorReason.text = "拒绝原因：${itemData.reason}"
            idCardUpIv.setOnClickListener {
                // The route opens only when the full-size URL exists, even if a thumbnail is being
                // displayed. Both JSON strings embed the same URL, once as the image entry and
                // once as both the origin and small fields.
                if (!itemData.idCardFront.isNullOrEmpty()) {
                    RouteUtils.gotoNextActivity(
                        "/root/activity/PictureDisplayActivity",
                        "{\"imgList\":[{\"createBy\":0,\"createTime\":0,\"deleted\":0,\"img\":\"${itemData.idCardFront}\",\"imgId\":0,\"tagValue\":0,\"type\":0}]}",
                        1,
                        "[{\"origin\":\"${itemData.idCardFront}\",\"originSize\":\"1\",\"size\":\"0\",\"small\":\"${itemData.idCardFront}\"}]"
                    )
                }
            }

            if (!itemData.idCardBackThumb.isNullOrEmpty()) {
                Glide.with(mContext).load(itemData.idCardBackThumb).placeholder(R.mipmap.id_card_down)
                        .into(idCardDownIv)
            } else {
                Glide.with(mContext).load(itemData.idCardBack).placeholder(R.mipmap.id_card_down)
                        .into(idCardDownIv)
            }
            idCardDownIv.setOnClickListener {
                // The same route and payload format as the front image, built from the back image
                // URL.
                if (!itemData.idCardBack.isNullOrEmpty()) {
                    RouteUtils.gotoNextActivity(
                        "/root/activity/PictureDisplayActivity",
                        "{\"imgList\":[{\"createBy\":0,\"createTime\":0,\"deleted\":0,\"img\":\"${itemData.idCardBack}\",\"imgId\":0,\"tagValue\":0,\"type\":0}]}",
                        1,
                        "[{\"origin\":\"${itemData.idCardBack}\",\"originSize\":\"1\",\"size\":\"0\",\"small\":\"${itemData.idCardBack}\"}]"
                    )
                }
            }
            // verifyStatus 0 means failed and 1 means under review; any other value shows the
            // passed icon.
            when (itemData.verifyStatus) {
                0 -> {
                    // 失败
                    Glide.with(mContext).load(R.mipmap.icon_check_failed).into(statusIv)
                }
                1 -> {
                    // 审核中
                    Glide.with(mContext).load(R.mipmap.icon_checking).into(statusIv)
                }
                else -> {
                    // 成功
                    Glide.with(mContext).load(R.mipmap.icon_identity_passed).into(statusIv)
                }
            }
        }
    }

}
