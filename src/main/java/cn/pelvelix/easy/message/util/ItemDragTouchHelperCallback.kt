package cn.pelvelix.easy.message.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-sort for a vertical list: rows move up and down only, no swipe. Long press does not start
 * a drag by itself; the screen starts it from the row's handle (ItemTouchHelper.startDrag). Each
 * step, the pick-up and the drop are handed to the adapter.
 */
class ItemDragTouchHelperCallback(private val helper: ItemDragTouchHelper) : ItemTouchHelper.Callback() {

    /**
     * Swipe flags are 0, so rows never swipe.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun isLongPressDragEnabled() = false

    override fun isItemViewSwipeEnabled() = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        helper.onItemMove(viewHolder, target)
        // Returning true tells ItemTouchHelper the move happened. The adapter must already have
        // moved the item and notified, or the row snaps back.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        helper.onItemRemove(viewHolder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Runs first so ItemTouchHelper keeps its own selection handling. On drop the state is
        // IDLE and viewHolder is null, hence the null check.
        super.onSelectedChanged(viewHolder, actionState)
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            helper.onItemSelect(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Called after the drop or a cancel. The adapter restores the row's look after the base
        // class resets its translation.
        super.clearView(recyclerView, viewHolder)
        helper.onItemClear(viewHolder)
    }
}
