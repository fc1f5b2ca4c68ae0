/*
 * Lists SelectAccountBean entries as single-line rows, labelling each one by its name or its email
 * depending on linkString. Row taps are reported to onItemClick as positions.
 */
package cn.pelvelix.easy.email.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.email.bean.SelectAccountBean
import cn.pelvelix.easy.email.databinding.ItemAccountLinkBinding

class EmailAccountLinkAdapter(
    val context: Context,
    val linkString: String,
    val onItemClick: (position: Int) -> Unit
) : BaseEmptyAdapter<SelectAccountBean, ItemAccountLinkBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemAccountLinkBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: SelectAccountBean?
    ) {
        holder?.viewBinding?.apply {
            val item = getItem(position)
            // The name is shown only when it contains linkString, and the match is case-sensitive.
            // For example, with linkString "an", the name "Dana" is shown as it is, while for
            // "Bob" the bean's email is shown instead.
            tvName.text = if(item.name.contains(linkString)) item.name else item.email
            root.setOnClickListener {
                onItemClick(position)
            }
        }
    }
}
