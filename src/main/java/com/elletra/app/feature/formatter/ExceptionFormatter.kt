/*
 * Converts an Exception into a CharSequence description, such as for Failure results.
 */
package com.elletra.app.feature.formatter

interface ExceptionFormatter {

    fun formatException(exception: Exception): CharSequence
}
