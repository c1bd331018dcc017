/*
 * Singleton text provider with empty text that is always hidden; used as TextProvider.empty.
 */
package com.elletra.app.config

object EmptyText : TextProvider {

    private const val visible = false
    override val text: CharSequence = ""
    override val isVisible: Boolean = visible
}
