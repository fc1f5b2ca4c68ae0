/*
 * Shows memo folders as rows that can be switched into an edit mode and reordered by dragging. In
 * normal mode, each row shows the folder's title and memo count. In edit mode, it shows move, edit
 * and delete controls that hand the row to listeners set by the host. Dragging runs through the
 * ItemDragTouchHelper callbacks in order: onItemSelect records the start position, onItemMove
 * swaps rows, and onItemClear reports the start and end positions to
 * FolderActivity.sortMemorandumList.
 */
package cn.pelvelix.easy.message.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.LayoutFolderItemBinding
import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.easy.message.util.ItemDragTouchHelper
import cn.pelvelix.easy.message.view.activity.FolderActivity
import java.util.Collections

class FolderAdapter(context: FolderActivity) :
    BaseEmptyAdapter<MemoBean, LayoutFolderItemBinding>(context),
    ItemDragTouchHelper {
    var context: FolderActivity = context
    /**
     * When true, rows show the edit controls instead of the count.
     */
    var isShow = false
    /**
     * Set by onItemSelect and read by onItemClear, so onItemSelect must run first for the reported
     * range to be right.
     */
    var startIndex = 0
    var endIndex = 0
    private var onItemMoveClick: onItemMoveListener? = null
    private var onItemCompile: onItemCompileListener? = null
    private var onItemDelete: onItemDeledeListener? = null
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return LayoutFolderItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: MemoBean?
    ) {
        if (holder == null) return
        holder.viewBinding?.run {
            ivImage.setImageResource(R.mipmap.icon_folder)
            tvTitle.text = itemData?.title
            // A null item shows the text "null" here, because the template turns null into that
            // string.
            tvNum.text = "${itemData?.memorandumNum}"

            if (isShow) {
                clItemFunction.visibility = View.VISIBLE
                tvNum.visibility = View.GONE
            } else {
                clItemFunction.visibility = View.GONE
                tvNum.visibility = View.VISIBLE
            }

            // The position passed here is the one captured when the row was bound.
            root.setOnClickListener {
                mOnItemClickListener?.onItemClick(itemData, position)
            }

            // A long press hands the row's holder to the listener, which can use it to start a
            // drag. Returning true consumes the event.
            ivItemMove.setOnLongClickListener {
                onItemMoveClick?.onItemMoveListener(holder)
                true
            }

            ivItemCompile.setOnClickListener {
                onItemCompile?.onItemCompile(position, itemData)
            }
            ivItemDelete.setOnClickListener {
                onItemDelete?.onItemDelete(position, itemData)
            }
        }
    }


    /**
     * Called as the dragged row passes each neighbor, so a long drag becomes a series of swaps. It
     * swaps only when both positions are below mItems.size.
     */
    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val sourcePosition = source.bindingAdapterPosition
        val targetPosition = target.bindingAdapterPosition
        if (sourcePosition < mItems.size && targetPosition < mItems.size) {
            Collections.swap(mItems, sourcePosition, targetPosition)
            notifyItemMoved(sourcePosition, targetPosition)
        }
    }

    /**
     * This enlarges the picked-up row 1.2× and remembers where the drag began.
     */
    override fun onItemSelect(source: RecyclerView.ViewHolder) {
        source.itemView.scaleX = 1.2f
        source.itemView.scaleY = 1.2f
        startIndex = source.bindingAdapterPosition
    }

    /**
     * This restores the row's size and records its final position. It then reports the move to the
     * activity; for example, a drag from row 0 to row 2 calls sortMemorandumList(0, 2).
     */
    override fun onItemClear(source: RecyclerView.ViewHolder) {
        // 根据需要执行其他操作，比如重置视图
        source.itemView.scaleX = 1f
        source.itemView.scaleY = 1f
        endIndex = source.bindingAdapterPosition
        // 处理完成拖动后的操作，比如保存新的数据顺序
        context.sortMemorandumList(startIndex, endIndex)
    }

    override fun onItemRemove(position: Int): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Every row is rebound so all of them switch between edit controls and count together.
     */
    fun changShowRight(isShow: Boolean) {
        this.isShow = isShow
        notifyDataSetChanged()
    }

    /**
     * This stores the listener rather than returning one. Only one listener of each kind is held,
     * so a later call replaces the earlier one.
     */
    fun getOnItemMoveListener(listener: onItemMoveListener) {
        onItemMoveClick = listener
    }

    fun getOnItemCompileListener(listener: onItemCompileListener) {
        onItemCompile = listener
    }

    fun getOnItemDeleteListener(listener: onItemDeledeListener) {
        onItemDelete = listener
    }

    fun interface onItemMoveListener {
        fun onItemMoveListener(holder: RecyclerView.ViewHolder)
    }

    fun interface onItemCompileListener {
        fun onItemCompile(position: Int, itemData: MemoBean?)
    }

    fun interface onItemDeledeListener {
        fun onItemDelete(position: Int, itemData: MemoBean?)
    }
}
