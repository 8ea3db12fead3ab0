package com.teldevo.web.app.carpettechnician.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets a list's rows of type [rowType] be dragged up and down (long press); no swipe. Each step of
 * a drag is handed to the adapter, and the end of the drag through onRowClear. The pickup and the
 * delivery lists use it through CollectionMoveCallback and DeliveryMoveCallback.
 */
open class RowMoveCallback<VH : RecyclerView.ViewHolder>(
    private val adapter: Contract<VH>,
    private val rowType: Class<VH>
) : ItemTouchHelper.Callback() {

    interface Contract<VH> {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: VH?)
        fun onRowClear(myViewHolder: VH?)
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Drag is vertical only. The swipe flags are 0, which agrees with isItemViewSwipeEnabled.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Called at each swap during a drag, not once at its end, so the adapter must move its
        // item each time to keep positions in step. Returning true tells ItemTouchHelper the move
        // happened.
        adapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // IDLE comes with a null holder. Only the start of a drag on a row of rowType reaches
        // onRowSelected, so cast never fails.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && rowType.isInstance(viewHolder))
            adapter.onRowSelected(rowType.cast(viewHolder))
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // super runs first, resetting the row's drag translation and elevation before the adapter
        // restyles it.
        if (rowType.isInstance(viewHolder)) adapter.onRowClear(rowType.cast(viewHolder))
    }
}
