/*
 * Pairs each two-letter weekday abbreviation with its threetenbp DayOfWeek, with one constant for
 * each day from Monday to Sunday.
 */
package com.elletra.selravel.repository.station

import org.threeten.bp.DayOfWeek

enum class WeekdayCode(val representation: String, val dayOfWeek: DayOfWeek) {
    MONDAY("Mo", DayOfWeek.MONDAY),
    TUESDAY("Tu", DayOfWeek.TUESDAY),
    WEDNESDAY("We", DayOfWeek.WEDNESDAY),
    THURSDAY("Th", DayOfWeek.THURSDAY),
    FRIDAY("Fr", DayOfWeek.FRIDAY),
    SATURDAY("Sa", DayOfWeek.SATURDAY),
    SUNDAY("Su", DayOfWeek.SUNDAY)
}
