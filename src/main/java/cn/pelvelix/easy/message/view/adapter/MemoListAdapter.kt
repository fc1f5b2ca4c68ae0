/*
 * Binds memos as rows with title, time and content, a pinned marker on the title and, in edit
 * mode, a selection toggle. Taps on the row and on the toggle are reported separately by position,
 * so the caller changes the data and rebinds. isEditMode is read on every bind, so the list must
 * be refreshed after it changes.
 */
package cn.pelvelix.easy.message.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.TextUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ItemMemoListBinding
import cn.pelvelix.easy.message.net.bean.MemoBean

class MemoListAdapter (
    val context: Activity,
    val onItemClick: (Int) -> Unit,
    val onItemSelected: (Int) -> Unit
) : BaseEmptyAdapter<MemoBean, ItemMemoListBinding>(context) {

    var isEditMode = false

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
            // An isTop of 1 adds the put-top icon. Any other value clears the drawable, so a
            // recycled row loses it.
            if (data.isTop == 1) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_put_top),null, null, null)
            }else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null)
            }
            ivSelect.visibility = if (isEditMode) View.VISIBLE else View.GONE
            // Selection state is applied only while the toggle is visible.
            if (isEditMode) ivSelect.isSelected = data.isSelected
            // HTML is stripped first and then the "&nbsp;" text is removed. Title and content are
            // handled the same way.
            tvTitle.text = TextUtil.replaceHtml(data.title.orEmpty()).replace("&nbsp;","")
            // A null or empty updateTime falls back to createTime. For example, an updateTime of
            // "" shows createTime.
            tvTime.text = if (data.updateTime?.isNotEmpty() == true) data.updateTime else data.createTime
            tvContent.text = TextUtil.replaceHtml(data.contents.orEmpty()).replace("&nbsp;","")
            root.setOnClickListener { onItemClick(position) }
            // The toggle has its own listener, so a tap on it calls onItemSelected and not
            // onItemClick.
            ivSelect.setOnClickListener { onItemSelected(position) }
        }
    }
}
