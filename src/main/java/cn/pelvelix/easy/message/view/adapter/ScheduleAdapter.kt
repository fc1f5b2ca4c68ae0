/*
 * Shows one row per ScheduleBean with a title, a priority badge and an HH:mm time range, and
 * forwards row taps to the inherited mOnItemClickListener. BaseEmptyAdapter creates each row's
 * ItemScheduleBinding through getViewBinding, then calls onHolder to fill it for the given
 * position.
 */
package cn.pelvelix.easy.message.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ItemScheduleBinding
import cn.pelvelix.easy.message.net.bean.ScheduleBean
import com.pelvelix.utils.DataTimeUtil
import java.text.SimpleDateFormat

class ScheduleAdapter(context: Context):BaseEmptyAdapter<ScheduleBean,ItemScheduleBinding>(context) {

    var context: Context = context

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemScheduleBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: ScheduleBean?
    ) {
        if (holder!=null){
            if (holder.viewBinding is ItemScheduleBinding&&itemData!=null){
                val binding= holder.viewBinding as ItemScheduleBinding
                binding.titleTv.text=itemData.title
                binding.levelTv.text=itemData.priority
                // The badge shows the raw priority string, and its background is picked by exact
                // string match. "2", "3" and "4" each get their own shape, while any other value,
                // null included, falls to shape_d81d06_4dp.
                binding.levelTv.background=when(itemData.priority){
                    "2"->ContextCompat.getDrawable(context,R.drawable.shape_f77c00_4dp)
                    "3"->ContextCompat.getDrawable(context,R.drawable.shape_40adff_4dp)
                    "4"->ContextCompat.getDrawable(context,R.drawable.shape_6eb522_4dp)
                    else->ContextCompat.getDrawable(context,R.drawable.shape_d81d06_4dp)
                }
                // Times are set only when startTime is non-null. Both strings are parsed by
                // DataTimeUtil.strToDate2 and printed in 24-hour form, so a 9:30 start and a 14:00
                // end give "09:30" in timeTv and "09:30-14:00" in durationTv.
                itemData.startTime?.let {
                    val startData=DataTimeUtil.strToDate2(it)
                    val endData=DataTimeUtil.strToDate2(itemData.endTime)
                    val formatter = SimpleDateFormat("HH:mm")
                    val formattedStartTime=formatter.format(startData)
                    val formattedEndTime=formatter.format(endData)
                    binding.timeTv.text=formattedStartTime
                    binding.durationTv.text="$formattedStartTime-$formattedEndTime"
                }
                // The click passes the bound item and the position it was bound at.
                binding.root.setOnClickListener {
                    mOnItemClickListener?.onItemClick(itemData,position)
                }
            }
        }
    }
}
