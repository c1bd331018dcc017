/*
 * Keeps at most one swiped row pending until it is removed from the data or its row is redrawn. A
 * new swipe in range replaces the old pending row, and each swipe is still forwarded to the swipe
 * listener when swiping is enabled.
 */
package com.elletra.app.feature.utils

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Draggable adapter that keeps the last swiped [RecyclerView.ViewHolder] pending until it is either
 * removed or restored, checking its position against [mData] first.
 */
abstract class PendingSwipeItemDraggableAdapter<T, R : BaseViewHolder>(data: MutableList<T>, layoutResId: Int) :
    BaseItemDraggableAdapter<T, R>(layoutResId, data) {
    private var pendingViewHolder: RecyclerView.ViewHolder? = null

    /**
     * Positions outside mData, such as -1, are ignored.
     */
    private fun inRange(position: Int) = position in mData.indices

    fun removePendingItem() {
        val position = getViewHolderPosition(pendingViewHolder)
        if (inRange(position)) {
            if (pendingViewHolder != null) {
                remove(position)
                // Only the data and the view change here; pendingViewHolder is kept until
                // clearPendingItem or the next swipe.
                notifyItemRemoved(position)
            }
        }
    }

    fun clearPendingItem() {
        // Rebinds the pending row through notifyItemChanged before forgetting it.
        pendingViewHolder?.let { notifyItemChanged(getViewHolderPosition(it)) }
        this.pendingViewHolder = null
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        val position = getViewHolderPosition(viewHolder)

        if (inRange(position)) {
            if (pendingViewHolder != null) {
                // The previous pending row is redrawn before the new holder replaces it.
                clearPendingItem()
            }
            this.pendingViewHolder = viewHolder
        }

        if (mOnItemSwipeListener != null && itemSwipeEnabled) {
            mOnItemSwipeListener.onItemSwiped(viewHolder, getViewHolderPosition(viewHolder))
        }
    }
}
