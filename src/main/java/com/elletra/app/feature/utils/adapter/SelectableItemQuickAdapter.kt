/*
 * RecyclerView adapter that tracks selected items and lets a click on each holder's clickableView
 * toggle selection according to the current SelectionMode. convert paints the checked state on
 * containerView and attaches the click handler. toggleSelection then edits selectedItems, notifies
 * the affected rows and reports each change to the SelectionListener. Selection is matched by
 * equals, so equal items share one state.
 */
package com.elletra.app.feature.utils.adapter

import android.widget.Checkable
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class SelectableItemQuickAdapter<T, VIEW_HOLDER : SelectableViewHolder>(
    layoutResId: Int, data: MutableList<T> = mutableListOf()
) : BaseQuickAdapter<T, VIEW_HOLDER>(layoutResId, data) {

    /**
     * Replacing the list rebinds all rows only when it differs by equality; toggles edit this list
     * in place and notify rows one by one.
     */
    var selectedItems = mutableListOf<T>()
        set(value) {
            if (value != field) {
                field = value
                notifyDataSetChanged()
            }
        }
    private var selectionMode = SelectionMode.MULTI
    private var selectionListener: SelectionListener<T>? = null

    private fun toggleSelection(item: T, holder: VIEW_HOLDER) {
        when (selectionMode) {
            SelectionMode.DISABLED -> Unit
            else -> when {
                // A selected item is deselected on click except in RADIO, where clicking it again
                // does nothing; in SINGLE a second click clears it.
                isSelected(item) && selectionMode != SelectionMode.RADIO -> {
                    selectedItems.remove(item)
                    selectionListener?.onSelectionChanged(item, selected = false)
                    notifyItemChanged(holder.adapterPosition)
                }
                !isSelected(item) -> when (selectionMode) {
                    SelectionMode.SINGLE, SelectionMode.RADIO -> {
                        // Remove other selected
                        selectedItems.toList().forEach {
                            selectedItems.remove(it)
                            notifyItemChanged(data.indexOf(it))
                            selectionListener?.onSelectionChanged(it, selected = false)
                        }
                        selectedItems.add(item)
                        notifyItemChanged(holder.adapterPosition)
                        selectionListener?.onSelectionChanged(item, selected = true)

                    }
                    SelectionMode.MULTI -> {
                        selectedItems.add(item)
                        notifyItemChanged(holder.adapterPosition)
                        selectionListener?.onSelectionChanged(item, selected = true)

                    }
                    SelectionMode.DISABLED -> Unit
                }
            }
        }
    }

    override fun convert(helper: VIEW_HOLDER, item: T) {
        // When selection is disabled, no click handler is set and the checked state is not
        // repainted.
        if (selectionMode == SelectionMode.DISABLED) {
            return
        }
        // Set initial select state
        setItemChecked(helper, isSelected(item))
        helper.clickableView?.setOnClickListener {
            toggleSelection(item, helper)
        }
    }

    protected open fun setItemChecked(helper: VIEW_HOLDER, checked: Boolean) {
        (helper.containerView as? Checkable)?.isChecked = checked
        helper.containerView?.isSelected = checked
    }

    fun isSelected(item: T): Boolean {
        return selectedItems.contains(item)
    }

    fun setSelectionListener(selectionListener: SelectionListener<T>?) {
        this.selectionListener = selectionListener
    }

    fun setSelectionMode(value: SelectionMode) {
        // Changing the mode rebinds every row, so convert can attach or skip the click handlers.
        if (value != selectionMode) {
            selectionMode = value
            notifyDataSetChanged()
        }
    }

}
