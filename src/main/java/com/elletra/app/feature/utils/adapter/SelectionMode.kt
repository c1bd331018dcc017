package com.elletra.app.feature.utils.adapter

/**
 * Changing the mode through setSelectionMode redraws all rows but keeps the current selectedItems.
 */
enum class SelectionMode {

    /**
     * Items cannot be selected
     */
    DISABLED,
    /**
     * Only one item can be selected at a time, clicking the selected item does not deselect it
     */
    RADIO,
    /**
     * Only one item can be selected at a time
     */
    SINGLE,
    /**
     * Multiple items can be selected at a time
     */
    MULTI,

}
