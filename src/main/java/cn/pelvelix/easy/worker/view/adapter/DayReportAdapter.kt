/*
 * Binds one row per day of a month's clock-in data. The title shows either the day with its
 * weekday or free text, an extra label appears only on absenteeism days, and tapping that label
 * calls the owner's callback.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemDayReportBinding
import cn.pelvelix.easy.worker.net.bean.MonthStatistic
import cn.pelvelix.easy.worker.util.TimeUtil

class DayReportAdapter(
    val context: Context,
    val onItemClick: () -> Unit
) : BaseEmptyAdapter<MonthStatistic.DayClockInInfo, ItemDayReportBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemDayReportBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: MonthStatistic.DayClockInInfo?
    ) {
        holder?.viewBinding?.run {
            // Reads the row through getItem(position) rather than the itemData parameter. When
            // isShowDate is set, the title is the day followed by TimeUtil.getWeek(day) in
            // full-width parentheses; otherwise it is the other field.
            getItem(position).also {
                if (it.isShowDate) {
                    tvTitle.text = "${it.day}（${TimeUtil.getWeek(it.day)}）"
                } else {
                    tvTitle.text = it.other
                }
                tvContent.visibility = if (it.isAbsenteeism) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The callback takes no arguments, so the receiver cannot tell which day was
                // tapped.
                tvContent.setOnClickListener {
                    onItemClick.invoke()
                }
            }
        }
    }
}
