/*
 * Renders mail folders as rows showing the name, the count and a leading icon, and tracks one
 * selected folder by name. setSelect stores that name and redraws every row so the highlight
 * moves. Row clicks report the bound position to onItemClick, and the owner decides what selecting
 * means.
 */
package cn.pelvelix.easy.email.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.bean.FolderBean
import cn.pelvelix.easy.email.databinding.ItemFolderBinding

/**
 * 邮件文件夹列表
 */
class FolderListAdapter(
    val context: Context,
    val onItemClick: (Int) -> Unit
) :
    BaseEmptyAdapter<FolderBean, ItemFolderBinding>(context) {
    /**
     * This stays empty until setSelect is called, so no row is highlighted at first. Matching is
     * by name, so two folders sharing a name would both highlight.
     */
    private var selectFolderName = ""
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemFolderBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: FolderBean?) {
        holder?.viewBinding?.apply {
            getItem(position).apply {
                tvFolderName.text = name
                tvCount.text = count.toString()
                // The text and the row root both take the selected state, so their selectors
                // switch together.
                tvFolderName.isSelected = selectFolderName == name
                root.isSelected = selectFolderName == name

                // The icon is chosen by the exact folder name text. Any other name gets no
                // drawables, which also clears an icon left over on a recycled view.
                when (name) {
                    "收件箱" -> tvFolderName.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.selector_email_receive),
                        null,
                        null,
                        null
                    )

                    "已删除" -> tvFolderName.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.selector_email_delete),
                        null,
                        null,
                        null
                    )

                    "已发送" -> tvFolderName.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.selector_email_send),
                        null,
                        null,
                        null
                    )

                    "草稿箱" -> tvFolderName.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.selector_email_draft),
                        null,
                        null,
                        null
                    )

                    "垃圾邮件" -> tvFolderName.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.selector_email_junk),
                        null,
                        null,
                        null
                    )

                    else -> tvFolderName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                }

                // The listener captures the position bound here and is set again on every bind.
                root.setOnClickListener {
                    onItemClick(position)
                }
            }
        }
    }

    fun setSelect(name: String) {
        this.selectFolderName = name
        // A full refresh is used because both the previously selected row and the newly selected
        // row must redraw.
        notifyDataSetChanged()
    }
}
