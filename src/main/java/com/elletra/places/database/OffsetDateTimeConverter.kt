/*
 * Lets Room store OffsetDateTime columns as ISO offset date-time text and read them back; a null
 * value passes through unchanged in both directions.
 */
package com.elletra.places.database

import androidx.room.TypeConverter
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class OffsetDateTimeConverter {

    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    @TypeConverter
    fun format(dateTime: OffsetDateTime?): String? {
        return dateTime?.format(formatter)
    }

    @TypeConverter
    fun parse(text: String?): OffsetDateTime? {
        return text?.let { formatter.parse(text, OffsetDateTime::from) }
    }

}
