/*
 * Binds DocumentBean rows into file list items: each row gets an icon chosen from the MIME type
 * guessed from its title, its name, and a line with size and formatted update time. Row taps go to
 * onItemClick as the bound position, and the owner resolves the item with getItem. isRecentLy is
 * read at bind time, so set it before rows are bound; when true the description line gets an extra
 * label.
 */
package cn.pelvelix.easy.document.view.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.Extension.show
import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.document.R
import cn.pelvelix.easy.document.databinding.ItemFileBinding
import cn.pelvelix.easy.document.room.entity.DocumentBean

class FileListAdapter(
    val context: Context,
    val onItemClick: (position: Int) -> Unit,
) :
    BaseEmptyAdapter<DocumentBean, ItemFileBinding>(context) {
    //是否是最近列表
    var isRecentLy = false

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemFileBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * itemData is ignored and the row is read again with getItem(position); if the holder or its
     * binding is null, nothing is bound.
     */
    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: DocumentBean?,
    ) {
        holder?.viewBinding?.let {
            val item = getItem(position)
            //根据文件类型显示item的图标
            val type = FileUtils.guessMimeType(item.title).toString()
            Log.d("test", "====name===" + item.title + "===type===" + type)
            when (type) {
                "image/jpeg",
                "image/nbmp",
                "image/png",
                "image/x-rgb",
                -> {
                    // Only image types load the file's own resourceAddress, with a placeholder;
                    // every other branch sets a fixed icon.
                    it.ivType.show(item.resourceAddress, R.drawable.ps_image_placeholder)
                }
                "application/pdf" -> {
                    it.ivType.setImageResource(R.mipmap.icon_pdf)
                }
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-powerpoint",
                -> {
                    it.ivType.setImageResource(R.mipmap.icon_ppt)
                }
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                -> {
                    it.ivType.setImageResource(R.mipmap.icon_excel)
                }
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/msword",
                -> {
                    it.ivType.setImageResource(R.mipmap.icon_word)
                }
                else -> {
                    it.ivType.setImageResource(R.mipmap.icon_unknown_type)
                }
            }

            it.tvFileName.text = item.title
            // Both branches convert updateTime to a seconds stamp with dateToStampSecond, then
            // format it with getShowTimeToday; the recent list only appends a trailing label.
            if (isRecentLy) {
                it.tvFileDes.text =
                    "${item.size} · ${TimeUtil.getShowTimeToday(TimeUtil.dateToStampSecond(item.updateTime))}浏览"
            } else {
                it.tvFileDes.text =
                    "${item.size} · ${TimeUtil.getShowTimeToday(TimeUtil.dateToStampSecond(item.updateTime))}"
            }
            // The lambda captures the position from bind time, so the callback gets the index the
            // row had when it was last bound.
            it.root.setOnClickListener { onItemClick(position) }
        }
    }
}
