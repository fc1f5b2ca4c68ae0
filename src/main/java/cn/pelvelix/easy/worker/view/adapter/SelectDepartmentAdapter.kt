/*
 * Shows each chosen department by its name and passes a tapped department, with its position, to
 * the item-click listener; the adapter itself changes no selection and no list.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemSingleDeleteTextBinding
import cn.pelvelix.im.bean.ContactItemBean

/**
 * The strip of chosen departments by name; a tap reports the department to the item-click
 * listener, which unselects it.
 */
class SelectDepartmentAdapter(val context: Context) :
    BaseEmptyAdapter<ContactItemBean, ItemSingleDeleteTextBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemSingleDeleteTextBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: ContactItemBean?) {
        val item = itemData ?: return
        holder?.viewBinding?.run {
            itemValue.text = item.name
            // The position is the one captured at bind time, so it matches the list only until
            // items move without a rebind.
            root.setOnClickListener {
                mOnItemClickListener?.onItemClick(item, position)
            }
        }
    }
}
