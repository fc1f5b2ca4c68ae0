/*
 * Binds each ApprovalStepBean to an item_reject_reason row that shows its remarks as the reject
 * reason. The base adapter calls getViewBinding to inflate a row and onHolder to fill it for each
 * position.
 */
package cn.pelvelix.easy.worker.view.widget.viewengine

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemRejectReasonBinding

class RejectAdapter(context: Context) :
    BaseEmptyAdapter<ApprovalStepBean?, ItemRejectReasonBinding?>(context) {
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemRejectReasonBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun onHolder(
        holder: BaseEmptyAdapter<ApprovalStepBean?, ItemRejectReasonBinding?>.AdapterHolder?,
        position: Int,
        itemData: ApprovalStepBean?
    ) {
        // A missing binding or a null item leaves the row untouched, so a recycled row keeps its
        // earlier text and visibility.
        holder?.viewBinding?.let { item ->
            itemData?.let { data ->
                if (!TextUtils.isEmpty(data.remarks)) {
                    item.rejectValue.visibility = View.VISIBLE
                    item.rejectValue.text = data.remarks
                } else {
                    item.rejectValue.visibility = View.GONE
                }
            }
        }
    }


}
