/*
 * Shows each chosen contact only by a round avatar, with the default head icon as fallback, and
 * sets no click handling of its own.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ItemSingleAvatarSelectBinding
import cn.pelvelix.im.bean.ContactItemBean

/**
 * The strip of chosen colleagues, shown by their avatars.
 */
class SelectSingleAdapter(val context: Context) :
    BaseEmptyAdapter<ContactItemBean, ItemSingleAvatarSelectBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemSingleAvatarSelectBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: ContactItemBean?) {
        val item = itemData ?: return
        // A null avatar is passed on as an empty string, and a row whose holder or binding is null
        // is left unbound.
        holder?.viewBinding?.itemAvatar?.showRound(item.avatar ?: "", R.mipmap.icon_header, 4)
    }
}
