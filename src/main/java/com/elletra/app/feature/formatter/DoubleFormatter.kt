/*
 * Declares how a Double value is turned into display text.
 */
package com.elletra.app.feature.formatter

interface DoubleFormatter {

    fun formatDouble(value: Double): CharSequence
}
