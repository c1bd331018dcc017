/*
 * Resolves string resource ids to text and reports whether it is enabled.
 */
package com.elletra.app.config

interface StringProvider {
    val isEnabled: Boolean
    fun getString(resId: Int): String
}
