/*
 * Binds each SelectAccountBean into a row that shows only a rounded avatar image. No click
 * listener is set, so these rows only display data.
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
import cn.pelvelix.easy.email.databinding.ItemAccountSelectedBinding
import com.pelvelix.utils.ScreenUtil

class AccountSelectedAdapter(val context: Context) :
    BaseEmptyAdapter<SelectAccountBean, ItemAccountSelectedBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding? {
        return ItemAccountSelectedBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: SelectAccountBean?
    ) {
        holder?.viewBinding?.apply {
            val item = getItem(position)
            // A null avatar becomes an empty string before the call. The header mipmap and a 6dp
            // size, converted to pixels for the current screen density, are passed with it.
            ivHead.showRound(item.avatar ?: "",R.mipmap.icon_header,ScreenUtil.dip2px(context,6f))

        }


    }


}
