/*
 * Wraps the list of DayTimeRange entries that make up opening hours.
 */
package app.charging.station

data class OpeningHours(
    val openingRanges: List<DayTimeRange>
)
