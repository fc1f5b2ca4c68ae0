/*
 * Binds each string of the list as one tile in a photo and file grid. The "+" entry draws a plus
 * icon with no delete button. Every other entry is loaded through Glide or shown as a file-type
 * icon. Taps are not handled here: they are passed to the AddItemListener and DeleteItemListener
 * set by the host, which must change the list itself.
 */
package cn.pelvelix.easy.mine.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.LayoutCompanyDataPhotoItemBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CompanyDataPhotoAdapter(context: Context) :
    BaseEmptyAdapter<String, LayoutCompanyDataPhotoItemBinding>(
        context
    ) {
    var context: Context

    init {
        this.context = context
    }

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return LayoutCompanyDataPhotoItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    var itemClick: AddItemListener? = null
    var itemDelete: DeleteItemListener? = null
    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: String?,
    ) {
        holder?.viewBinding?.apply {
            var url = getItem(position)
            // A "+" entry is the add tile; equals on a null itemData gives false, so a null entry
            // takes the file branch.
            if (itemData.equals("+")) {
                ivImage.setImageResource(R.mipmap.bga_pp_ic_plus)
                ivDelete.visibility = View.GONE
            } else {
                // 图片用 Glide 加载，其他文件显示对应类型的图标
                val mimeType = FileUtils.getFileName(url)
                // The entry is loaded as a picture with Glide only when the looked-up icon is the
                // image placeholder; any other icon is shown as it is.
                val typeIcon = FileUtils.getMimeDrawable(mimeType)
                when (typeIcon) {
                    R.drawable.ps_image_placeholder -> {
                        // Glide loads itemData, while the icon was looked up from the url got by
                        // position.
                        Glide.with(context).load(itemData)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(4)
                            )
                            .into(ivImage)
                    }
                    else -> ivImage.setImageResource(typeIcon)
                }
                ivDelete.visibility = View.VISIBLE
            }

            ivImage.isEnabled = true
            // Tapping a file tile does nothing; only the add tile reports to itemClick.
            ivImage.setOnClickListener {
                if (itemData.equals("+")) {
                    itemClick?.addItem(position, itemData)
                }
            }
            ivDelete.setOnClickListener {
                // The position passed on is the one captured at bind time.
                itemDelete?.deleteItem(position, itemData)
            }
        }
    }


    fun setAddItemListener(itemClick: AddItemListener?) {
        this.itemClick = itemClick
    }

    interface AddItemListener {
        fun addItem(position: Int, itemData: String?)
    }

    fun setDeleteItemListener(itemDelete: DeleteItemListener?) {
        this.itemDelete = itemDelete
    }

    interface DeleteItemListener {
        fun deleteItem(position: Int, itemData: String?)
    }
}
