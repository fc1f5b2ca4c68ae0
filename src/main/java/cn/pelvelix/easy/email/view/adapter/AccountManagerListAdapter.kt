/*
 * Binds each EmailAccount into an account-manager row that shows only its accountId, and reports
 * row taps to onItemClick with that row's position.
 */
package cn.pelvelix.easy.email.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.email.databinding.ItemAccountManagerBinding
import cn.pelvelix.easy.email.room.entity.EmailAccount

class AccountManagerListAdapter(
    val context: Context,
    val onItemClick: (position: Int) -> Unit
) :
    BaseEmptyAdapter<EmailAccount, ItemAccountManagerBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding? {
        return ItemAccountManagerBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: EmailAccount?
    ) {
        holder?.viewBinding?.apply {
            val item = getItem(position)
            tvEmailId.text = item.accountId
            // The position is captured when the row is bound, so a tap reports the index the row
            // had at its last bind.
            root.setOnClickListener {
                onItemClick(position)
            }

        }


    }


}
