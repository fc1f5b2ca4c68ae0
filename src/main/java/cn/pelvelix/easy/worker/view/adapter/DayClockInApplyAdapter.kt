/*
 * Lists clock-in correction requests with their time and approval state. Statuses 6 and 7 get
 * their own text, colour and outline, and any other status is shown as passed. Tapping a row
 * routes to the approval detail path with the item's flowPathId.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ItemClockInApplyBinding
import cn.pelvelix.easy.worker.net.bean.ClockInInfo
import com.pelvelix.arouter.RouteUtils

class DayClockInApplyAdapter(val context: Context) :
    BaseEmptyAdapter<ClockInInfo, ItemClockInApplyBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding? {
        return ItemClockInApplyBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: ClockInInfo?
    ) {
        holder?.viewBinding?.let {
            with(getItem(position)) {
                // substring(5, 16) keeps MM-dd HH:mm from a yyyy-MM-dd HH:mm:ss value, dropping
                // the year and seconds. A string shorter than 16 characters throws.
                it.tvTime.text = actionTime.substring(5,16)
                // Each branch sets text, colour and background together, so a recycled row keeps
                // no style from another status. The else branch covers every status other than 6
                // and 7.
                when(status){
                    6->{
                        it.tvStatus.text = context.getString(R.string.applying)
                        it.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_f79f00))
                        it.tvStatus.background = ContextCompat.getDrawable(context,R.drawable.shape_stroke_f79f00_05dp_2dp)
                    }
                    7->{
                        it.tvStatus.text = context.getString(R.string.apply_refuse)
                        it.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_fa5151))
                        it.tvStatus.background = ContextCompat.getDrawable(context,R.drawable.shape_stroke_fa5151_05dp_2dp)
                    }
                    else->{
                        it.tvStatus.text = context.getString(R.string.apply_pass)
                        it.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_69b41a))
                        it.tvStatus.background = ContextCompat.getDrawable(context,R.drawable.shape_stroke_69b41a_05dp_2dp)
                    }
                }

                // The id travels in a Bundle under the key fkey, so the routed screen finds it
                // only under that key.
                it.root.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putInt("fkey",flowPathId)
                    RouteUtils.gotoNextActivity("/worker/activity/WatchApprovalActivity",bundle)

                }
            }
        }
    }

}
