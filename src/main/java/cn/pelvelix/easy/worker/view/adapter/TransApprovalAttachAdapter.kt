/*
 * Lists attachment rows with a type icon, name and size, and reports row taps and delete taps by
 * position to the two callbacks. The icon comes from a mime lookup on the file name. When that
 * lookup yields the image placeholder, the row instead loads the file as a rounded picture, using
 * url first, then localPath, then an empty source.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.bean.UploadFileBean
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ItemTransApprovalAttachBinding

class TransApprovalAttachAdapter(
    val context: Context,
    val onItemClick: (pos: Int) -> Unit,
    val onDelete: (pos: Int) -> Unit
) : BaseEmptyAdapter<UploadFileBean, ItemTransApprovalAttachBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemTransApprovalAttachBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: UploadFileBean?
    ) {
        holder?.viewBinding?.let { viewBinding ->
            val item = getItem(position)
            val icon = FileUtils.getMimeDrawable(FileUtils.getFileName(item.name))
            // Matching the placeholder drawable is the only test for an image-type file. For
            // example, a name whose lookup returns this drawable gets a thumbnail, while any other
            // name keeps the fixed icon.
            if (icon == R.drawable.ps_image_placeholder) {
                if (!item.url.isNullOrEmpty()) {
                    viewBinding.ivType.showRound(item.url, R.drawable.ps_image_placeholder, 4)
                } else if (!item.localPath.isNullOrEmpty()) {
                    viewBinding.ivType.showRound(item.localPath, R.drawable.ps_image_placeholder, 4)
                } else {
                    viewBinding.ivType.showRound("", R.drawable.ps_image_placeholder, 4)
                }
            } else {
                viewBinding.ivType.setImageResource(icon)
            }
            viewBinding.tvName.text = item.name
            viewBinding.tvSize.text = item.fileSize

            // Both callbacks get the position from the last bind, so after items move, the rows
            // must be rebound for the index to stay right.
            viewBinding.root.setOnClickListener {
                onItemClick(position)
            }

            viewBinding.ivDelete.setOnClickListener {
                onDelete(position)
            }
        }
    }
}
