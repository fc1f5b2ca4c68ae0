/*
 * Lists accounts as rows of accountId plus a status label. The selected account reads "使用中" (in
 * use) in color_999999, and any other account reads "切换" (switch) in color_06cbad. Taps go to
 * onItemClick with the row position.
 */
package cn.pelvelix.easy.email.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.setOnClickListener2
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.databinding.ItemFolderBinding
import cn.pelvelix.easy.email.room.entity.EmailAccount

class ChangeAccountAdapter(val context: Context, val onItemClick: (position: Int) -> Unit) :
    BaseEmptyAdapter<EmailAccount, ItemFolderBinding>(context) {


    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemFolderBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: EmailAccount?
    ) {
        holder?.viewBinding?.apply {
            tvFolderName.text = itemData?.accountId
            // Unlike the other adapters, this one reads itemData rather than getItem. itemData
            // must be non-null here, or the !! throws a NullPointerException.
            tvCount.text = if (itemData!!.isSelected) "使用中" else "切换"
            tvCount.setTextColor(mContext.resources.getColor(if (itemData.isSelected) R.color.color_999999 else R.color.color_06cbad))
            root.setOnClickListener2 {

                onItemClick(position)

            }



        }


    }
}
