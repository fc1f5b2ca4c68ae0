/*
 * Fills schedule list rows from ScheduleListBean. A row whose title equals a fixed literal becomes
 * the add entry; every other row shows its title, place and showTime, with title and time greyed
 * once the end time has passed. BaseEmptyAdapter supplies each LayoutScheduleListItemBinding via
 * getViewBinding and calls onHolder per position, and taps go to the inherited
 * mOnItemClickListener.
 */
package cn.pelvelix.easy.message.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.LayoutScheduleListItemBinding
import cn.pelvelix.easy.message.net.bean.ScheduleListBean

class ScheduleListAdapter(context: Context): BaseEmptyAdapter<ScheduleListBean, LayoutScheduleListItemBinding>(context) {
    var context: Context = context

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return LayoutScheduleListItemBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: ScheduleListBean?
    ) {
        if (holder!=null){
            if (holder.viewBinding is LayoutScheduleListItemBinding&&itemData!=null){
                val binding = holder.viewBinding as LayoutScheduleListItemBinding
                // tvAdd and clLayout are toggled together so exactly one of them is visible, which
                // also resets a recycled row that last showed the other kind.
                if (itemData.title=="新建日程"){
                    binding.tvAdd.visibility = View.VISIBLE
                    binding.clLayout.visibility=View.GONE
                }else{
                    binding.clLayout.visibility=View.VISIBLE
                    binding.tvAdd.visibility = View.GONE
                }
                //schedules whose end time has passed are greyed out
                var isShowOver=false
                // A null or empty endTime leaves isShowOver false and the row keeps its normal
                // colour. Otherwise the value from TimeUtil.dateToStampSecond is compared with
                // System.currentTimeMillis().
                if (!itemData.endTime.isNullOrEmpty()){
                    val endTime=TimeUtil.dateToStampSecond(itemData.endTime!!)
                    isShowOver=endTime< System.currentTimeMillis()
                }
                // Both branches set the colours, so a recycled row that was greyed goes back to
                // color_333333 when its new item is not over.
                if (isShowOver){
                    binding.tvScheduleTitle.setTextColor(ContextCompat.getColor(context,R.color.color_999999))
                    binding.tvDayTime.setTextColor(ContextCompat.getColor(context,R.color.color_999999))
                }else{
                    binding.tvScheduleTitle.setTextColor(ContextCompat.getColor(context,R.color.color_333333))
                    binding.tvDayTime.setTextColor(ContextCompat.getColor(context,R.color.color_333333))
                }
                binding.tvScheduleTitle.text = itemData.title
                binding.tvScheduleText.text = itemData.place
                // The place line is set to GONE when place is null or empty, so it takes no space.
                binding.tvScheduleText.visibility=if (itemData.place.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvDayTime.text = itemData.showTime
                binding.root.setOnClickListener {
                    mOnItemClickListener?.onItemClick(itemData,position)
                }
            }
        }

    }


}
