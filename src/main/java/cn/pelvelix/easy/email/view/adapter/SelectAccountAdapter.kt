/*
 * Binds selectable contact rows showing a name, an address or a group label, a rounded avatar and
 * a selection marker. A click passes this adapter and the row position to onItemClick. The
 * selection change and the row refresh are left to the caller, as SelectAccountCompanyAdapter
 * does.
 */
package cn.pelvelix.easy.email.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.bean.SelectAccountBean
import cn.pelvelix.easy.email.databinding.ItemSelectAccountBinding
import com.pelvelix.utils.ScreenUtil

/**
 * 选择联系人
 */
class SelectAccountAdapter(
    val context: Context,
    val onItemClick: (SelectAccountAdapter, Int) -> Unit
) : BaseEmptyAdapter<SelectAccountBean, ItemSelectAccountBinding>(context) {
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemSelectAccountBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: SelectAccountBean?
    ) {
        holder?.viewBinding?.apply {
            getItem(position).apply {
                tvName.text = name
                // A bean with a non-empty emails list is a group, so the row shows the group label
                // instead of a single address.
                if (emails.isNullOrEmpty()) {
                    tvEmail.text = email
                } else {
                    tvEmail.text = "群组"
                }

                // A null avatar is passed as an empty string, together with icon_header and a 6dp
                // radius converted to pixels.
                ivHead.showRound(avatar.orEmpty(), R.mipmap.icon_header, ScreenUtil.dip2px(context, 6f))
                ivSelect.isSelected = this.isSelected

                root.setOnClickListener {
                    // Passing the adapter lets the caller notify exactly the row it changed.
                    onItemClick(this@SelectAccountAdapter, position)
                }
            }
        }
    }
}
