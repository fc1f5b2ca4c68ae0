/*
 * Shows the avatars of chosen CommonFriendInfo entries in rows managed by BaseEmptyAdapter.
 * getViewBinding inflates ItemPersonBinding, and onHolder loads each friend's userInfo avatar into
 * picIv.
 */
package cn.pelvelix.easy.contacts.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.bean.CommonFriendInfo
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.contacts.R
import cn.pelvelix.easy.contacts.databinding.ItemPersonBinding

import com.bumptech.glide.Glide

class SelectedPersonAdapter(private val context: Context) :
    BaseEmptyAdapter<CommonFriendInfo, ItemPersonBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemPersonBinding.inflate(LayoutInflater.from(context), parent, false)

    /**
     * itemData is declared non-null here, so its userInfo avatar is read directly, with no null
     * guard as in ContactSelectedAdapter.
     */
    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: CommonFriendInfo
    ) {
        holder?.viewBinding?.run {
            // A plain load with only the header placeholder, and no crop or rounded corners.
            Glide.with(context)
                .load(itemData.userInfo.avatar)
                .placeholder(R.mipmap.icon_header)
                .into(picIv)
        }
    }
}
