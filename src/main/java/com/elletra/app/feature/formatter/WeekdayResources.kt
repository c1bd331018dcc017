/*
 * Maps each DayOfWeek to the string resource id of its short name; the when covers every constant
 * of the enum, so it needs no else branch.
 */
package com.elletra.app.feature.formatter

import com.xitaso.elletra.R
import org.threeten.bp.DayOfWeek

fun DayOfWeek.shortStringResource(): Int = when (this) {
    DayOfWeek.MONDAY -> R.string.weekday_short_monday
    DayOfWeek.TUESDAY -> R.string.weekday_short_tuesday
    DayOfWeek.WEDNESDAY -> R.string.weekday_short_wednesday
    DayOfWeek.THURSDAY -> R.string.weekday_short_thursday
    DayOfWeek.FRIDAY -> R.string.weekday_short_friday
    DayOfWeek.SATURDAY -> R.string.weekday_short_saturday
    DayOfWeek.SUNDAY -> R.string.weekday_short_sunday
}
