/*
 * Builds the approval-flow cards of a leave request. Each ApprovalHeader gets a title, a header
 * image loaded with Glide when headerSrcInt is present, and a nested LeaveStepAdapter list filled
 * from its approvalLogList. Connector lines and the status label are toggled by position.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemCreateLeaveBinding
import cn.pelvelix.easy.worker.net.bean.ApprovalHeader
import com.bumptech.glide.Glide

class CreateLeaveAdapter(var context: Context):BaseEmptyAdapter<ApprovalHeader,ItemCreateLeaveBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding? = ItemCreateLeaveBinding.inflate(LayoutInflater.from(mContext),parent,false)

    override fun onHolder(
        holder: AdapterHolder,
        position: Int,
        itemData: ApprovalHeader
    ) {
        holder.viewBinding?.run {
            // A new nested adapter and layout manager are created on every bind, so a recycled row
            // starts from an empty step list before this header's approval log is added.
            val adapter = LeaveStepAdapter(context)
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(context)
            adapter.addItems(itemData.approvalLogList)
            titleTv.text = itemData.title

            itemData.headerSrcInt?.let {
                Glide.with(context).load(it).into(logoIv)
            }
            // Position 0 hides the top connector, and position 1 hides the bottom connector and
            // the status text. Other positions leave these views as they were last set.
            when(position){
                0->{
                    lineTop.visibility =View.GONE
                    lineBottom.visibility = View.VISIBLE
                }
                1->{
                    lineTop.visibility =View.VISIBLE
                    lineBottom.visibility = View.GONE
                    statusTv.visibility= View.GONE
                }
            }
        }
    }
}
