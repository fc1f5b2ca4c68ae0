/*
 * Shows folder rows with their title and a lock icon for password-protected folders. Taps are
 * passed to onItemClick as the bound position, and the caller looks the folder up with getItem.
 */
package cn.pelvelix.easy.document.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.document.databinding.ItemDocumentFolderBinding
import cn.pelvelix.easy.document.room.entity.DocumentBean

class FolderListAdapter(
    val context: Context,
    val onItemClick: (position: Int) -> Unit,
) :
    BaseEmptyAdapter<DocumentBean, ItemDocumentFolderBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemDocumentFolderBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: DocumentBean?,
    ) {
        holder?.viewBinding?.let {
            val item = getItem(position)
            it.tvName.text = item.title
            // Any non-empty password shows the lock; GONE also removes the icon's space for
            // folders without one.
            it.ivLock.visibility = if (item.password.isNotEmpty()) View.VISIBLE else View.GONE
            it.root.setOnClickListener { onItemClick(position) }
        }
    }
}
