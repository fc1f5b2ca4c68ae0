/*
 * Binds each contact to a row with its name and a check box that mirrors its isSelected flag;
 * departments hide the avatar, all other types show a round avatar with the default head icon as
 * fallback. The row, its select area and the check box share one handler: it flips isSelected on
 * the bean itself, rebinds the row so the box follows, then passes the bean and position to the
 * item-click listener. The arrow shows only for a non-empty childItem.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ItemSelectColleaguesBinding
import cn.pelvelix.im.bean.ContactItemBean

/**
 * Colleagues or departments with a check box. A tap flips the item's isSelected and then reports
 * the item to the item-click listener; the arrow of a department with sub-departments reports its
 * position to the child-click listener.
 */
class SelectColleaguesAdapter(val context: Context) :
    BaseEmptyAdapter<ContactItemBean, ItemSelectColleaguesBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemSelectColleaguesBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: ContactItemBean?) {
        val item = itemData ?: return
        holder?.viewBinding?.run {
            itemName.text = item.name
            checkSelect.isChecked = item.isSelected
            // Only the exact type string "department" hides the avatar.
            if (item.type == "department") {
                itemAvatar.visibility = View.GONE
            } else {
                itemAvatar.visibility = View.VISIBLE
                itemAvatar.showRound(item.avatar ?: "", R.mipmap.icon_header, 4)
            }
            watchMore.visibility = if (item.childItem.isNullOrEmpty()) View.GONE else View.VISIBLE
            watchMore.setOnClickListener {
                mOnItemChildClickListener?.onItemChildClick(it, position)
            }
            val toggle = View.OnClickListener {
                // The flag lives on the shared bean, so the listener and any other list holding it
                // see the new value.
                item.isSelected = !item.isSelected
                notifyItemChanged(position)
                mOnItemClickListener?.onItemClick(item, position)
            }
            selectView.setOnClickListener(toggle)
            checkSelect.setOnClickListener(toggle)
            root.setOnClickListener(toggle)
        }
    }
}
