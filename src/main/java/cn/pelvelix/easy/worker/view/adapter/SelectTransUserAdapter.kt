/*
 * Shows picked contacts as avatar tiles with a name and a delete button, and turns any item whose
 * id is empty into an "add" tile that calls onClickAdd. Data enters through setData, which
 * replaces the list, or addUsers, which appends to it, and both redraw every row. Delete does not
 * remove the entry. It blanks the entry's id, so the list keeps its size and that slot becomes an
 * add tile. getList returns the backing list itself, so it reflects later edits, including blanked
 * ids.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.im.view.helper.ViewHolder
import cn.pelvelix.lowcode.R
import cn.pelvelix.lowcode.databinding.ItemControlStepInfoBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelvelix.utils.ScreenUtil

class SelectTransUserAdapter(val context: Context, val onClickAdd: () -> Unit) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Backing list. Entries are copied in by reference, so later changes to the caller's list do
     * not show here, but edits to shared items do.
     */
    private var sourceData: MutableList<ContactItemBean> = ArrayList()

    /**
     * A null argument just empties the list.
     */
    fun setData(data: List<ContactItemBean>?) {
        sourceData.clear()
        if (data != null) {
            sourceData.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemControlStepInfoBinding.inflate(LayoutInflater.from(context), parent, false) as ViewBinding)
    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.viewBinding as? ItemControlStepInfoBinding ?: return
        // Every item needs a non-null id, because a null one throws here.
        val id = sourceData[position].id!!
        // An item with an empty id acts as the "add user" slot
        if (id.isEmpty()) {
            Glide.with(context).load(R.mipmap.gray_add_small_icon).into(binding.stepUserPhoto)
            // Views are recycled, so each branch must set every view's visibility and must not
            // rely on the state left by an earlier bind.
            if (binding.stepUserName.visibility != View.GONE) {
                binding.stepUserName.visibility = View.GONE
            }
            if (binding.stepDelete.visibility != View.GONE) {
                binding.stepDelete.visibility = View.GONE
            }
            binding.root.setOnClickListener { onClickAdd.invoke() }
        } else {
            // Clears a listener left from an earlier bind as an add tile, which would otherwise
            // keep calling onClickAdd.
            binding.root.setOnClickListener(null)
            var bean: ContactItemBean? = null
            if (position < sourceData.size) {
                bean = sourceData[position]
            }
            if (bean != null) {
                if (binding.stepDelete.visibility != View.VISIBLE) {
                    binding.stepDelete.visibility = View.VISIBLE
                }
                Glide.with(context)
                    .load(bean.avatar)
                    .error(R.mipmap.icon_header)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                    .into(binding.stepUserPhoto)
                // Reads holder.adapterPosition at tap time rather than the bound position.
                // getOrNull turns an unknown position (-1) into a no-op.
                binding.stepDelete.setOnClickListener {
                    if (ScreenUtil.isValidClick()) {
                        // Delete blanks the id of the tapped item, turning it back into the add
                        // slot on the next bind.
                        sourceData.getOrNull(holder.adapterPosition)?.id = ""
                        notifyDataSetChanged()
                    }
                }

                if (binding.stepUserName.visibility != View.VISIBLE) {
                    binding.stepUserName.visibility = View.VISIBLE
                }
                binding.stepUserName.text = bean.name
            }
        }
    }

    /**
     * Null is ignored. Users are appended without checking for duplicates.
     */
    fun addUsers(users: List<ContactItemBean>?) {
        if (users != null) {
            sourceData.addAll(users)
            notifyDataSetChanged()
        }
    }

    /**
     * This is the live list, not a copy.
     */
    fun getList(): List<ContactItemBean> {
        return sourceData
    }
}
