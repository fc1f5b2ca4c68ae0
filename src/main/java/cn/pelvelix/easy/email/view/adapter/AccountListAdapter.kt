/*
 * Fills each account row from the item at its position with the name, the id, a rounded header
 * image and a selected marker. Taps are handed back to the caller as that position through
 * onItemClick.
 */
package cn.pelvelix.easy.email.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.databinding.ItemAccountBinding
import cn.pelvelix.easy.email.room.entity.EmailAccount
import com.pelvelix.utils.ScreenUtil

class AccountListAdapter(val context: Context, val onItemClick: (position: Int) -> Unit) :
    BaseEmptyAdapter<EmailAccount, ItemAccountBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding? {
        return ItemAccountBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: EmailAccount?
    ) {
        holder?.viewBinding?.apply {
            // Reads the row through getItem(position) rather than itemData, so the row shows
            // whatever the adapter holds at that index when it is bound.
            val item = getItem(position)
            tvEmailName.text = item.accountName
            tvEmailAddress.text = item.accountId
            // Every row gets the same arguments here: the header mipmap, and a 6dp radius
            // converted to pixels for the current screen.
            ivHead.showRound("",R.mipmap.icon_header,ScreenUtil.dip2px(context,6f))
            ivSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            root.setOnClickListener {
                onItemClick(position)
            }
        }

    }


}
