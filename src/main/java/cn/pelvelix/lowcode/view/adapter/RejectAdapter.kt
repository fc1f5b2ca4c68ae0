/*
 * Lists approval steps and shows each step's remarks as a rejection reason. A row whose remarks
 * are empty hides the reason view. Inflation and binding go through the BaseEmptyAdapter hooks
 * getViewBinding and onHolder.
 */
package cn.pelvelix.lowcode.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.lowcode.bean.ApprovalStepBean
import cn.pelvelix.lowcode.databinding.ItemRejectReasonBinding

/**
 * 驳回
 */
class RejectAdapter(context: Context) :
    BaseEmptyAdapter<ApprovalStepBean, ItemRejectReasonBinding>(context) {


    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemRejectReasonBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?, position: Int, itemData: ApprovalStepBean?
    ) {
        holder?.viewBinding?.let { itemView ->
            itemData?.let { data ->
                if (!TextUtils.isEmpty(data.remarks)) {
                    itemView.rejectValue.visibility = View.VISIBLE
                    itemView.rejectValue.text = data.remarks
                } else {
                    itemView.rejectValue.visibility = View.GONE
                }
            }
        }

    }
}
