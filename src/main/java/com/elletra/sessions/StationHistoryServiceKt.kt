/*
 * Builds the station history service on SQLite by wrapping the database's session adapter in a
 * repository.
 */
package com.elletra.sessions

import com.elletra.poi.database.SessionDatabase
import com.elletra.sessions.stationhistory.SQLiteStationHistoryRepository

fun StationHistoryService.Companion.usingSQLite(database: SessionDatabase): StationHistoryService =
    DefaultStationHistoryService(
        stationHistoryRepository = SQLiteStationHistoryRepository(database.getSessionAdapter())
    )
