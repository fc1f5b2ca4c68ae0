/*
 * Lists uploaded files with name and size, and starts a download when a row is tapped. One
 * DownloadFileHelper is created per adapter and shared by every row. Each tap asks it to check
 * permission for that file's url and name.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.Extension.save2Decimal
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.FileItemBinding
import cn.pelvelix.im.bean.UploadFile
import com.pelvelix.download.helper.DownloadFileHelper
import com.pelvelix.utils.ScreenUtil

class ArticleFileAdapter(var context: Context) :
    BaseEmptyAdapter<UploadFile, FileItemBinding>(context) {

    val downloadFileHelper = DownloadFileHelper(context)
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return FileItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: UploadFile?,
    ) {
        holder?.viewBinding?.let {
            // A null item leaves the row unbound, so a recycled view keeps whatever it showed
            // before.
            itemData ?: return
            it.apply {
                name.text = itemData.name
                // size / 1024 gives KB, e.g. 1536 shows as 1.50KB.
                fileSize.text = "${(itemData.size / 1024.0).toString().save2Decimal()}KB"
                it.root.setOnClickListener {
                    // Only taps that ScreenUtil.isValidClick accepts reach the download helper.
                    if (ScreenUtil.isValidClick()) {
                        downloadFileHelper.checkPermission(itemData.url, itemData.name)
                    }
                }
            }
        }
    }
}
