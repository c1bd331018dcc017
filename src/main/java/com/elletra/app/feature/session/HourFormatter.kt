/*
 * Formats an hour count as at least two digits, so 5 becomes "05".
 */
package com.elletra.app.feature.session

internal object HourFormatter : (Int) -> String {
  override fun invoke(hours: Int) = "$hours".padStart(2, '0')
}
