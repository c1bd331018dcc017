/*
 * Declares display text for threeten dates, times and offset date-times, leaving locale and style
 * to implementations.
 */
package com.elletra.app.feature.formatter

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

interface DateFormatter {

    fun formatDate(localDate: LocalDate): CharSequence

    fun formatDateTime(offsetDateTime: OffsetDateTime): CharSequence

    fun formatTime(localTime: LocalTime): CharSequence
}
