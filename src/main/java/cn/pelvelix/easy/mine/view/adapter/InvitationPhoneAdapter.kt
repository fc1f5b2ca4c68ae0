/*
 * Shows an editable list of members to invite, with a name and a phone field per row, and writes
 * each edit straight back into that row's InviteUserEntity. Rows are recycled, so each field keeps
 * its current watcher in its view tag and the next bind can detach it. Rows are added or removed
 * in the adapter's list, followed by a full refresh.
 */
package cn.pelvelix.easy.mine.view.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.utils.MyTextWatcher
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.mine.databinding.ItemInvitationPhoneBinding
import cn.pelvelix.easy.mine.net.bean.InviteUserEntity

class InvitationPhoneAdapter(context:Context) :
    BaseEmptyAdapter<InviteUserEntity, ItemInvitationPhoneBinding>(context) {

    var context: Context

    init {
        this.context = context
    }
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemInvitationPhoneBinding.inflate(LayoutInflater.from(context), parent,false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: InviteUserEntity?
    ) {
        holder?.viewBinding?.apply {
            itemData?.let {
                // Headers count from one: position 0 reads "成员1".
                headerTv.text = "成员"+(position+1)
                (nameEt.tag as? TextWatcher)?.let { w -> nameEt.removeTextChangedListener(w) }
                // The text is set before the new watcher is attached, so this setText is not
                // written back.
                nameEt.setText(it.name)
                nameEt.addTextChangedListener(object : MyTextWatcher{
                    override fun afterChanged(s: Editable?) {
                        s?.let {
                            itemData.name = s.toString()
                        }
                    }

                }.also { w -> nameEt.tag = w })
                (phoneEt.tag as? TextWatcher)?.let { w -> phoneEt.removeTextChangedListener(w) }
                phoneEt.addTextChangedListener(object : MyTextWatcher{
                    override fun afterChanged(s: Editable?) {
                        s?.let {
                            itemData.phone =  s.toString()
                        }
                    }
                }.also { w -> phoneEt.tag = w })
                // The new watcher is already attached here, so setText writes the same phone text
                // back into itemData.phone.
                phoneEt.setText(it.phone)
                deleteTv.setOnClickListener {
                    // 删除操作
                    list.remove(itemData)
                    // A full refresh renumbers the headers and moves the add button to the new
                    // last row.
                    notifyDataSetChanged()
                }
                addTv.setOnClickListener {
                    // 新增操作
                    list.add(InviteUserEntity(""))
                    notifyDataSetChanged()
                }
            }
            // The first row never shows delete, so the list cannot be emptied from here; add shows
            // only on the last row, for example at position 2 of 3.
            deleteTv.visibility = if (position == 0) View.GONE else View.VISIBLE
            addTv.visibility = if (position == itemCount-1) View.VISIBLE else View.GONE
        }
    }
}
