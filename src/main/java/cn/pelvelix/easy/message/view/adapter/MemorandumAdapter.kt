/*
 * Binds memos to rows showing title, content and creation time, and takes part in drag handling
 * through the ItemDragTouchHelper callbacks.
 */
package cn.pelvelix.easy.message.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.databinding.LayoutMemorandumItemBinding
import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.easy.message.util.ItemDragTouchHelper

class MemorandumAdapter (
    var context : Context
) : BaseEmptyAdapter<MemoBean,LayoutMemorandumItemBinding>(context) , ItemDragTouchHelper {
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return LayoutMemorandumItemBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun onHolder(
        holder: BaseEmptyAdapter<MemoBean, LayoutMemorandumItemBinding>.AdapterHolder?,
        position: Int,
        itemData: MemoBean?
    ) {
        // Reads the itemData argument rather than getItem, so a null item clears all three fields.
        holder?.viewBinding?.apply {
            tvTitle.text = itemData?.title
            tvContent.text = itemData?.contents
            tvTime.text = itemData?.createTime
        }
    }

    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {

    }

    override fun onItemRemove(position: Int): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Selecting and clearing a dragged row both set its scale back to 1, so the row never stays
     * scaled after either callback.
     */
    override fun onItemSelect(source: RecyclerView.ViewHolder) {
        source.itemView.scaleX = 1f
        source.itemView.scaleY = 1f
    }

    override fun onItemClear(source: RecyclerView.ViewHolder) {
        source.itemView.scaleX = 1f
        source.itemView.scaleY = 1f
    }
}
