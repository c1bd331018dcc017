/*
 * SQLDelight adapter storing OffsetDateTime as text: encode uses toString, and decode reads that
 * ISO offset form back with OffsetDateTime.parse.
 */
package com.elletra.poi.database

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.OffsetDateTime

class OffsetDateTimeAdapter : ColumnAdapter<OffsetDateTime, String> {

    override fun decode(databaseValue: String): OffsetDateTime {
        return OffsetDateTime.parse(databaseValue)
    }

    override fun encode(value: OffsetDateTime): String {
        return value.toString()
    }

}
