/*
 * Binds MemoBean items as folder rows, each showing its title with a leading icon and reporting
 * taps by position. BaseEmptyAdapter creates holders through getViewBinding and then calls
 * onHolder for each row.
 */
package cn.pelvelix.easy.message.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ItemFolderListBinding
import cn.pelvelix.easy.message.net.bean.MemoBean

class FolderListAdapter (
    val context: Activity,
    val onClick: (Int) -> Unit
) : BaseEmptyAdapter<MemoBean, ItemFolderListBinding>(context) {

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        // attachToRoot is false because the list attaches the inflated row itself.
        return ItemFolderListBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun onHolder(
        holder: BaseEmptyAdapter<MemoBean, ItemFolderListBinding>.AdapterHolder?,
        position: Int,
        itemData: MemoBean?
    ) {
        holder?.viewBinding?.apply {
            val data = getItem(position)
            // The first row gets the add-folder icon and every other row gets the plain folder
            // icon. Both branches set the drawable, so a reused view never keeps the wrong one.
            if(position == 0) {
                tvFolderName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_folder_add),null, null, null)
            }else {
                tvFolderName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_folder),null, null, null)
            }
            tvFolderName.text = data.title
            // The position is captured at bind time, so a tap reports the index the row had when
            // it was last bound.
            root.setOnClickListener { onClick(position) }
        }
    }
}
