/*
 * Declares callbacks for moving one list item onto another, selecting or clearing an item, and
 * removing by position.
 */
package cn.pelvelix.easy.message.util

import androidx.recyclerview.widget.RecyclerView

interface ItemDragTouchHelper {

    fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)

    fun onItemSelect(source: RecyclerView.ViewHolder)

    fun onItemClear(source: RecyclerView.ViewHolder)

    fun onItemRemove(position: Int): Boolean

}
