/*
 * Binds message strings into rows that show the text in contentTv. Only the last row shows
 * responseTv, and tapping it passes the view and the bound position to the base adapter's
 * mOnItemChildClickListener.
 */
package cn.pelvelix.easy.mine.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.mine.databinding.ItemValidationMsgBinding

class ValidationMsgAdapter(var context: Context) :
    BaseEmptyAdapter<String, ItemValidationMsgBinding>(context) {

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemValidationMsgBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: String
    ) {
        holder?.viewBinding?.apply {
            responseTv.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
            contentTv.setText(itemData)
            responseTv.setOnClickListener {
                // The position is the one captured at bind time, not read again from the holder.
                mOnItemChildClickListener.onItemChildClick(it, position)
            }
        }
    }
}
