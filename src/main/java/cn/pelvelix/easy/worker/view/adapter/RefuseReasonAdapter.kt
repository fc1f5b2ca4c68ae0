/*
 * Shows each remark string as the text of one row, with the empty view turned off in init.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemRefuseReasonBinding

/**
 * The remarks the approvers of one step left, one per row.
 */
class RefuseReasonAdapter(var context: Context) : BaseEmptyAdapter<String, ItemRefuseReasonBinding>(context) {

    init {
        setShowEmptyView(false)
    }

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemRefuseReasonBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: String?) {
        // A null remark becomes an empty string, so a reused row never keeps the text of the row
        // bound before it.
        holder?.viewBinding?.tvRefuseReason?.text = itemData ?: ""
    }
}
