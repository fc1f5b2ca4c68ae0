/*
 * Lists attached files by name and size. Row taps go to onItemClick and delete-icon taps go to
 * onDelete, each with the bound position, and isEdit decides whether the delete icon is hidden.
 */
package cn.pelvelix.easy.email.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.email.bean.AttachFileBean
import cn.pelvelix.easy.email.databinding.ItemAttachFileBinding

/**
 * isEdit defaults to true and is read on each bind, so a change only reaches rows that are bound
 * after it.
 */
class AttachAdapter(val context: Activity,var isEdit:Boolean=true, val onItemClick: (position: Int) -> Unit,val onDelete:(position:Int)->Unit) :
    BaseEmptyAdapter<AttachFileBean, ItemAttachFileBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding? {
        return ItemAttachFileBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: AttachFileBean?
    ) {
        holder?.viewBinding?.apply {
           val item=getItem(position)
            tvName.text=item.name
            tvSize.text=item.size
            if(!isEdit){
                ivDelete.visibility = View.GONE
            }
            root.setOnClickListener { onItemClick(position) }
            // The delete listener is attached whatever the value of isEdit.
            ivDelete.setOnClickListener { onDelete(position) }

        }


    }


}
