/*
 * Nullable text plus a visibility flag; the companion's empty value points to the EmptyText
 * singleton.
 */
package com.elletra.app.config

interface TextProvider {

    companion object {
        val empty = EmptyText
    }

    val text : CharSequence?
    val isVisible: Boolean
}
