/*
 * Shows approval comments, each row with avatar, name, remark, time and a nested attachment list.
 * BaseEmptyAdapter holds the items, and onHolder reads the row's bean by position. It also builds
 * a fresh attachment adapter for that row on every bind.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ItemApprovalCommentBinding
import cn.pelvelix.easy.worker.net.bean.ApprovalCommentBean
import cn.pelvelix.lowcode.view.components.levelapproval.adapter.ApprovalTransAttachAdapter

class ApprovalCommentAdapter(val context: Context) :
    BaseEmptyAdapter<ApprovalCommentBean, ItemApprovalCommentBinding>(context) {

    override fun getViewBinding(parent: ViewGroup?): ViewBinding =
        ItemApprovalCommentBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: ApprovalCommentBean?
    ) {
        holder?.viewBinding?.let {
            val item = getItem(position)
            it.ivHead.showRound(item.avatar ?: "", R.mipmap.icon_header, 4)
            // Null name and remark become empty strings, so a recycled row is overwritten instead
            // of keeping the previous comment's text.
            it.tvName.text = item.showName ?: ""
            it.tvComment.text = item.remark ?: ""
            it.rvAttach.layoutManager = LinearLayoutManager(context)
            // A new attachment adapter per bind means a recycled row never shows a previous
            // comment's files. The empty view is turned off so a comment without attachments shows
            // nothing, and updateItems runs only when there is at least one attachment.
            ApprovalTransAttachAdapter(context).apply {
                it.rvAttach.adapter = this
                setShowEmptyView(false)
                if (!item.attachmentList.isNullOrEmpty()) {
                    this.updateItems(item.attachmentList)
                }
            }
            // updateTime is first converted to a seconds timestamp by TimeUtil and then formatted
            // for display.
            it.tvTime.text = TimeUtil.getShowTime(TimeUtil.dateToStampSecond(item.updateTime))
        }
    }
}
