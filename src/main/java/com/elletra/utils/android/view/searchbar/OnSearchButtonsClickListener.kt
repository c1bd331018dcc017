/*
 * Declares the callbacks that SearchBarView fires when its close or search button is tapped.
 */
package com.elletra.utils.android.view.searchbar

interface OnSearchButtonsClickListener {
    fun onCloseClick()

    fun onSearchClick(searchString: String?)
}
