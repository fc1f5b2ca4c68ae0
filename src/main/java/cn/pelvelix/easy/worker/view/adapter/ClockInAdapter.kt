/*
 * Lists clock-in records. Each row shows a title made of the punch kind and time, a fixed status
 * text, and a label chosen from the record's status.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemClockInBinding
import cn.pelvelix.easy.worker.net.bean.ClockInInfo

class ClockInAdapter(val context: Context,val onItemClick: (pos:Int)->Unit) :
    BaseEmptyAdapter<ClockInInfo, ItemClockInBinding>(context) {

    override fun getViewBinding(parent: ViewGroup?): ViewBinding =
        ItemClockInBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: ClockInInfo?) {
        holder?.viewBinding?.let {
            val item = getItem(position)
            // Type 1 gives 上班 and any other type gives 下班. substring(11, 16) takes the five
            // characters at indices 11 through 15 of actionTime and throws if the string is
            // shorter than 16.
            it.tvClockTitle.text = (if (item.type == 1) "上班" else "下班") + (item.actionTime.substring(11, 16))
            it.tvClockContent.text = "已打卡"

            // Status 4 shows 异常, status 5 shows 外勤, and anything else shows 正常. The label is made
            // visible in every branch.
            if (item.status == 4) {
                it.tvError.visibility = View.VISIBLE
                it.tvError.text = "异常"
            } else if (item.status == 5) {
                it.tvError.visibility = View.VISIBLE
                it.tvError.text = "外勤"
            } else {
                it.tvError.visibility = View.VISIBLE
                it.tvError.text = "正常"
            }
        }
    }
}
