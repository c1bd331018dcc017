package com.elletra.app.feature.utils.adapter

/**
 * General [BaseQuickAdapter] selection interface
 */
interface SelectionListener<T> {

    /**
     * Called once per item whose state changes, including each item cleared by a single-choice
     * selection.
     */
    fun onSelectionChanged(item: T, selected: Boolean)

}
