/*
 * Declares the callbacks that SearchBarView fires on every text edit and on the keyboard's Go
 * action.
 */
package com.elletra.utils.android.view.searchbar

interface SearchBarEventListener {
    fun onSearchTextChanged(text: String)

    fun onSearchSubmit()
}
