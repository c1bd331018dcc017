/*
 * A SQLDelight column adapter that stores an OffsetDateTime as ISO-8601 text. The output of
 * toString is the form that parse reads back.
 */
package com.elletra.connector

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
