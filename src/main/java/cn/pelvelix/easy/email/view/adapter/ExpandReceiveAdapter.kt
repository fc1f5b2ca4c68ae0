/*
 * Shows each name-to-address map entry as one list row, with the key as the name and the value as
 * the address.
 */
package cn.pelvelix.easy.email.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.email.databinding.ItemExpandReceiveBinding

/**
 * 展开接收人布局
 */
class ExpandReceiveAdapter(
    val context: Context
) :
    BaseEmptyAdapter<Map.Entry<String, String>, ItemExpandReceiveBinding>(context) {

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemExpandReceiveBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: Map.Entry<String, String>?
    ) {
        holder?.viewBinding?.apply {
            // The row data is read through getItem(position) rather than the itemData parameter.
            val bean = getItem(position)
            tvName.text = bean.key.toString()
            tvAddress.text = "<${bean.value.toString()}>"
        }
    }
}
