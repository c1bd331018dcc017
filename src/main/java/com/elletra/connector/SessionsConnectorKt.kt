/*
 * Builds the Android station history service on a SQLite session database stored in
 * sessionHistory.db. Its timestamp columns get text adapters.
 */
package com.elletra.connector

import android.content.Context
import com.elletra.poi.database.SessionDatabase
import com.elletra.sessions.StationHistoryService
import com.elletra.sessions.usingSQLite
import com.elletra.sessions.db.ColumnAdapters
import com.squareup.sqldelight.android.AndroidSqliteDriver

fun StationHistoryService.Companion.usingSQLiteForAndroid(context: Context):StationHistoryService {
    val driver = AndroidSqliteDriver(SessionDatabase.schema, context, "sessionHistory.db")
    // Each of the two adapters passed to ColumnAdapters converts an OffsetDateTime column to and
    // from ISO-8601 text.
    val startTimeAdapter = OffsetDateTimeAdapter()
    val sessionStopTimeAdapter = OffsetDateTimeAdapter()
    val database = SessionDatabase.createDatabase(
        driver,
        ColumnAdapters(
            startTimeAdapter,
            sessionStopTimeAdapter
        )
    )
    return StationHistoryService.usingSQLite(database)
}
