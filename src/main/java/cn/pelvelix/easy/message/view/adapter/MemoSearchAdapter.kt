/*
 * Binds memo search results on the same row layout as MemoListAdapter, passing title and content
 * through TextUtil.setColorSpan with the current keyword and a width. Taps are reported by
 * position through onItemClick. FolderSearchAdapter creates one of these per folder row and sets
 * keyword before giving it items.
 */
package cn.pelvelix.easy.message.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.TextUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.databinding.ItemMemoListBinding
import cn.pelvelix.easy.message.net.bean.MemoBean
import com.pelvelix.utils.ScreenUtil

class MemoSearchAdapter (
    val context: Activity,
    val onItemClick: (Int) -> Unit,
) : BaseEmptyAdapter<MemoBean, ItemMemoListBinding>(context) {

    var keyword = ""

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemMemoListBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun onHolder(
        holder: BaseEmptyAdapter<MemoBean, ItemMemoListBinding>.AdapterHolder?,
        position: Int,
        itemData: MemoBean?
    ) {
        holder?.viewBinding?.apply {
            val data = getItem(position)
            tvTime.text = if (data.updateTime?.isNotEmpty() == true) data.updateTime else data.createTime
            // Search results show no pinned icon, so the title's drawable is always cleared.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null)
            TextUtil.setColorSpan(context, tvTitle, TextUtil.replaceHtml(data.title.orEmpty()).replace("&nbsp;",""),
                ScreenUtil.getScreenWidth(context)/2, keyword)
            // The title gets half the screen width, and the content gets the screen width less
            // 20dp converted to pixels.
            TextUtil.setColorSpan(context,tvContent, TextUtil.replaceHtml(data.contents.orEmpty()).replace("&nbsp;",""),
                ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 20f),keyword)
            root.setOnClickListener { onItemClick(position) }
        }
    }
}
