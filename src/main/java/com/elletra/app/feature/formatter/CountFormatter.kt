/*
 * Declares how an integer count is turned into display text.
 */
package com.elletra.app.feature.formatter

interface CountFormatter {

    fun formatCount(count: Int): CharSequence
}
