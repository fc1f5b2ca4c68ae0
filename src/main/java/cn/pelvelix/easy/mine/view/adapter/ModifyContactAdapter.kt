/*
 * Shows an editable list of phone numbers, one sliding row per string, where the last row carries
 * an add button and every row can be deleted. Each bound row's EditText is kept in editMap under
 * its adapter position. maptolist copies those texts back into list by index before any add,
 * delete or read, so typed values survive the full rebind from notifyDataSetChanged.
 * getListContact then returns only the entries that pass isDialNumber.
 */
package cn.pelvelix.easy.mine.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.utils.Extension.isDialNumber
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.mine.databinding.ItemPhoneBinding
import cn.pelvelix.material.widget.toast.ToastUtils

class ModifyContactAdapter(var context: Context) :
    BaseEmptyAdapter<String, ItemPhoneBinding>(context) {
    /**
     * Maps an adapter position to the EditText last bound there; a position with no entry reads as
     * empty text in maptolist.
     */
    private val editMap = hashMapOf<Int, EditText>()
    private val maxCount =5

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemPhoneBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?, position: Int, itemData: String
    ) {
        holder?.viewBinding?.apply {
            leftIv.setOnClickListener {
                sml.smoothExpand()
            }
            phoneTv.setText(itemData)
            // An empty last row hides its sliding item and divider, leaving only the add button;
            // an empty row anywhere else stays visible so it can be filled in.
            if (itemData.length == 0) {
                if (position == itemCount - 1) {
                    sml.visibility = View.GONE
                    line.visibility = View.GONE
                } else {
                    sml.visibility = View.VISIBLE
                    line.visibility = View.VISIBLE
                }
            } else {
                sml.visibility = View.VISIBLE
                line.visibility = View.VISIBLE
            }
            addTv.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
            addTv.setOnClickListener {
                // The add goes ahead while list holds at most maxCount entries; otherwise a toast
                // about the five-number limit is shown.
                if (list.size <= maxCount){
                    sml.visibility = View.VISIBLE
                    line.visibility = View.VISIBLE
                    addTv.visibility = View.GONE
                    // Edits are saved first because notifyDataSetChanged rebinds every row from
                    // list and would otherwise overwrite typed text.
                    maptolist()
                    // With one entry, the blank row goes in front so the existing entry stays last
                    // and keeps the add button; otherwise the blank row is appended and becomes
                    // the new last row.
                    if (list.size == 1) {
                        list.add(0, "")
                    } else {
                        list.add("")
                    }
                    notifyDataSetChanged()
                }else{
                    ToastUtils.showShort("最多添加5个手机号")
                }
            }
            deleteTv.setOnClickListener {
                // Removal runs only after the close animation ends, and the position is read from
                // the holder at that moment.
                sml.smoothClose {
                    maptolist()
                    list.removeAt(holder.absoluteAdapterPosition)
                    editMap.remove(holder.absoluteAdapterPosition)
                    notifyDataSetChanged()
                }
            }
            phoneTv.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    if (phoneTv.text.toString().trim().isNotEmpty()) {
                        if (phoneTv.text.toString().trim().isDialNumber()) {
                        } else {
                            ToastUtils.showShort("不是正确的号码格式")
                        }
                    }
                }
            }
            // Runs on every bind, so a recycled EditText is filed under its new position.
            editMap[holder.absoluteAdapterPosition] = phoneTv
        }

    }
    /**
     * Overwrites each list entry with the text of the EditText mapped at the same index, or an
     * empty string when none is mapped.
     */
    private fun maptolist(){
        list?.forEachIndexed { index, s ->
            val text = editMap[index]?.text ?: ""
            list[index] = text.toString()
        }
    }
    /**
     * 符合手机号正则的联系方式
     */
    fun getListContact():List<String>{
        // Pulls in unsaved typing first; e.g. ["", X, Y] where only Y passes isDialNumber yields
        // [Y].
        maptolist()
        val contacts= arrayListOf<String>()
        list.forEach {
            if (!it.isNullOrEmpty()) {
                if (it.isDialNumber()) {
                    contacts.add(it)
                }
            }
        }
      return  contacts
    }
}
