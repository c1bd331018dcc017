/*
 * Turns each opening range in an OpeningHours value into one localized line, keeping the order of
 * the ranges. For each range, a when expression picks one of six string resources. The choice
 * depends on whether isPreviousDay() is true, whether the range starts and ends on the same day,
 * and whether isAllDay() is true. Short day names come from the resource id that
 * DayOfWeek.shortStringResource() returns.
 */
package com.elletra.app.feature.tariff.description

import android.content.Context
import app.charging.station.OpeningHours
import com.elletra.app.feature.formatter.ItemListFormatter
import com.elletra.app.feature.formatter.shortStringResource
import com.xitaso.elletra.R
import org.threeten.bp.DayOfWeek

class OpeningHoursFormatter(
    private val context: Context
) : ItemListFormatter {

    /**
     * Looks up the localized short name for the day through the resource id that the DayOfWeek
     * extension provides.
     */
    private fun shortDayName(dayOfWeek: DayOfWeek): CharSequence {
        val stringResource = dayOfWeek.shortStringResource()

        return context.getString(stringResource)
    }

    override fun formatItemList(openingHours: OpeningHours): List<CharSequence> =
        openingHours.openingRanges.map { openingRange ->
            when {
                // This check comes first, so a range with isPreviousDay() true always gets one of
                // the all-week strings, whatever its fromDay and toDay are.
                openingRange.isPreviousDay() ->
                    if (openingRange.isAllDay()) {
                        context.getString(R.string.label_constraint_allday_allweek_247)
                    } else {
                        context.getString(
                            R.string.label_constraint_time_range_allweek,
                            openingRange.fromHour, openingRange.toHour
                        )
                    }
                // A single-day range names only fromDay. For example, a Monday-to-Monday range
                // that is not all day fills the day-and-time-range string with one day name and
                // both hours.
                openingRange.fromDay == openingRange.toDay -> {
                    val day = shortDayName(openingRange.fromDay)
                    if (openingRange.isAllDay()) {
                        context.getString(R.string.label_constraint_day_24h, day)
                    } else {
                        context.getString(
                            R.string.label_constraint_day_and_time_range,
                            day,
                            openingRange.fromHour,
                            openingRange.toHour
                        )
                    }
                }
                else ->
                    if (openingRange.isAllDay()) {
                        // When the days differ, the short names of both ends are passed, fromDay
                        // first.
                        context.getString(
                            R.string.label_constraint_day_range_24hr,
                            shortDayName(openingRange.fromDay),
                            shortDayName(openingRange.toDay)
                        )
                    } else {
                        context.getString(
                            R.string.label_constraint_days_range_and_time_range,
                            shortDayName(openingRange.fromDay),
                            shortDayName(openingRange.toDay),
                            openingRange.fromHour,
                            openingRange.toHour
                        )
                    }
            }
        }
}
