/*
 * Shows the attachments of a comment, with one row per UploadFileBean. Each row gets a file-type
 * icon from FileUtils or, when that lookup yields the placeholder, a rounded preview from its
 * remote url or local path. A delete icon appears only when isEdit is true and removes the row
 * through the base adapter. Tapping the row passes its position to onItemClick.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.bean.UploadFileBean
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ItemCommentAttachBinding

class CommentAttachAdapter(val context: Context,val isEdit:Boolean,val onItemClick:(pos:Int)->Unit) : BaseEmptyAdapter<UploadFileBean, ItemCommentAttachBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding? {
        return ItemCommentAttachBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: UploadFileBean?
    ) {
        holder?.viewBinding?.let {
            with(getItem(position)) {
                val drawable = FileUtils.getMimeDrawable(FileUtils.getFileName(this.name))
                // A preview is loaded only when the file name maps to the placeholder drawable;
                // any other drawable is set directly as a static type icon.
                if (drawable == R.drawable.ps_image_placeholder){
                    when{
                        // The remote url is preferred over the local path. With neither, an empty
                        // source is passed together with the placeholder resource.
                        !this.url.isNullOrEmpty()->{
                            it.ivAttach.showRound( this.url, R.drawable.ps_image_placeholder,4)
                        }
                        !this.localPath.isNullOrEmpty()->{
                            it.ivAttach.showRound(this.localPath, R.drawable.ps_image_placeholder,4)
                        }
                        else->{
                            it.ivAttach.showRound("", R.drawable.ps_image_placeholder,4)
                        }
                    }
                }else{
                    it.ivAttach.setImageResource(drawable)
                }
                it.ivDelete.setVisibility(if (isEdit) View.VISIBLE else View.GONE)
                it.ivDelete.setOnClickListener {
                    removeItem(position)
                }


                it.root.setOnClickListener {
                    onItemClick(position)
                }
            }
        }
    }
}
