/*
 * Holds a weekday range with an hour window, turns shorthand hours into "00:00" or "23:59", and
 * rejects hours that fail the pattern at construction.
 */
package app.charging.station

import org.threeten.bp.DayOfWeek

/**
 * Temporal restriction data
 * @property fromDay - lower restriction bound
 * @property toDay - upper restriction bound
 */
class DayTimeRange(val fromDay: DayOfWeek, val toDay: DayOfWeek, initialHour: String, finalHour: String) {
    constructor(fromDay: DayOfWeek, toDay: DayOfWeek) : this(fromDay, toDay, "00:00", "23:59")

    companion object {
        private val hourPattern = "(?:[01]?[0-9]|[2][0-3]):?[0-5]\\d".toRegex()
    }

    /**
     * Only "0" and "0:00" after trimming become "00:00", so " 0 " gives "00:00".
     */
    val fromHour = if (initialHour.trim() != "0" && initialHour.trim() != "0:00") initialHour.trim() else "00:00"

    /**
     * "24:00", "0" and "00" all become "23:59".
     */
    val toHour = if (finalHour.trim() != "24:00" && finalHour.trim() != "0" && finalHour.trim() != "00") finalHour.trim() else "23:59"

    init {
        require(fromHour.matches(hourPattern)) { "Invalid fromHour provided: $fromHour" }
        require(toHour.matches(hourPattern)) { "Invalid toHour provided: $toHour" }
    }

    fun isAllDay() = fromHour == "00:00" && toHour == "23:59"
    /**
     * Weekday subtraction wraps, so MONDAY to SUNDAY gives true.
     */
    fun isPreviousDay() = fromDay.minus(1) == toDay
}
