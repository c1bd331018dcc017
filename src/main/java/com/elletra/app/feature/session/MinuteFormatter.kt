/*
 * Zero-pads a minute count to two digits: 7 becomes "07", while 123 stays "123".
 */
package com.elletra.app.feature.session

internal object MinuteFormatter : (Int) -> String {
  override fun invoke(minutes: Int) = "$minutes".padStart(2, '0')
}
