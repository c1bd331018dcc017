/*
 * Moshi adapter pairs that turn threeten date, time, offset and weekday values into ISO-style
 * strings and back. Readers return null for blank strings, so an empty field becomes a missing
 * value rather than a parse error.
 */
package com.elletra.selravel

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.OffsetTime
import org.threeten.bp.format.DateTimeFormatter

class DateTimeJsonAdapter {
    /**
     * Sets nanos to zero, so fractional seconds never reach the JSON; the offset is written with
     * the time.
     */
    @ToJson
    fun dateTimeToJson(offsetDateTime: OffsetDateTime): String =
        offsetDateTime.withSecond(1).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME).toString()

    @FromJson
    fun jsonToDateTime(json: String): OffsetDateTime? {
        // Non-blank text that is not a valid offset date-time still throws from parse.
        return if (json.isNotBlank()) {
            OffsetDateTime.parse(json)
        } else {
            null
        }
    }

    @ToJson
    fun localDateToJson(localDate: LocalDate) = localDate.toString()

    @FromJson
    fun jsonToLocalDate(json: String): LocalDate? = if (json.isNotBlank()) LocalDate.parse(json) else null

    @ToJson
    fun dayOfWeekToJson(dayOfWeek: DayOfWeek): String {
        return dayOfWeek.toString()
    }

    @FromJson
    fun jsonToDayOfWeek(json: String): DayOfWeek? {
        // valueOf needs the exact enum name, e.g. MONDAY; lowercase monday throws, while
        // dayOfWeekToJson always writes the uppercase form.
        return if (json.isNotBlank()) DayOfWeek.valueOf(json) else null
    }

    @FromJson
    fun jsonToTime(json: String): OffsetTime? =
        if (json.isNotBlank()) {
            OffsetTime.parse(json)
        } else {
            null
        }

    @ToJson
    fun timeToJson(offsetTime: OffsetTime) =
        offsetTime.withSecond(1).withNano(0).format(DateTimeFormatter.ISO_OFFSET_TIME).toString()

    @FromJson
    fun jsonToLocalTime(json: String): LocalTime? =
        if (json.isNotBlank()) {
            LocalTime.parse(json)
        } else {
            null
        }

    @ToJson
    fun localTimeToJson(localTime: LocalTime) = localTime.withSecond(1).withNano(0).format(DateTimeFormatter.ISO_LOCAL_TIME).toString()
}
