/*
 * Renders each absence day as a row. The title joins a fixed absence label, the day value and a
 * Chinese weekday name in parentheses, and the handle button fires the constructor callback.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemClockInErrorBinding
import cn.pelvelix.easy.worker.net.bean.MonthStatistic.DayClockInInfo

class ClockInErrorAdapter(val context: Context,val onItemClick:()->Unit) : BaseEmptyAdapter<DayClockInInfo, ItemClockInErrorBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding? {
        return ItemClockInErrorBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: DayClockInInfo?
    ) {
        // The callback takes no arguments, so a click does not tell the caller which row's day was
        // pressed.
        holder?.viewBinding?.let {
            val item = getItem(position)
            it.tvTitle.text = StringBuilder("旷工：").append(item.day).append("(${getWeek(item.week)})")
            it.btHandle.setOnClickListener{
                onItemClick()
            }
        }
    }

    /**
     * Maps 1 to Monday through 7 to Sunday. Any other value gives an empty string, so a week of 0
     * renders a title that ends in "()".
     */
    private fun getWeek(week:Int):String{
        return when(week){
            1-> "星期一"
            2-> "星期二"
            3-> "星期三"
            4-> "星期四"
            5-> "星期五"
            6-> "星期六"
            7-> "星期日"
            else->""
        }
    }
}
