/*
 * Reads and writes station sessions through generated session queries, and every row read is built
 * into a StationSession by one shared constructor lambda. The reads return either a list or a
 * single row that may be null. Writes either add a new row or change an existing row located by
 * its id.
 */
package com.elletra.sessions.stationhistory

import com.elletra.sessions.StationHistoryRepository
import com.elletra.sessions.StationSession
import com.elletra.sessions.db.SessionQueries
import org.threeten.bp.OffsetDateTime

class SQLiteStationHistoryRepository(private val stationHistoryQueries: SessionQueries) : StationHistoryRepository {

    /**
     * Both reads pass their columns to this lambda by position, so its parameter order must match
     * the order the queries supply them in.
     */
    private val sessionConstructor = { id: Long, stationId: Long, startTime: OffsetDateTime, endTime: OffsetDateTime?, stopId: Long?, sessionId: Long? -> StationSession(id, stationId, startTime, endTime, stopId, sessionId) }

    override suspend fun getStationSessions(stationId: Long): List<StationSession> {
        return stationHistoryQueries.queryByTimestamp(stationId, sessionConstructor).executeAsList()
    }

    override suspend fun updateSession(stationId: Long, startTime: OffsetDateTime, stopId: Long?, endTime: OffsetDateTime?, sessionId: Long?) {
        // Passes null as the id to insertSession, so this call writes a new row instead of
        // changing one keyed by an existing id.
        stationHistoryQueries.insertSession(null, stationId, startTime, endTime, stopId, sessionId)
    }

    override suspend fun findLatestSession(stationId: Long): StationSession? {
        // Returns null when the query yields no row for the station.
        return stationHistoryQueries.queryByStartTime(stationId, sessionConstructor).executeAsOneOrNull()
    }

    override suspend fun saveSession(session: StationSession) {
        // The id goes last, as the key of the row to change; the other fields overwrite the values
        // stored there.
        stationHistoryQueries.updateSession(session.stationId, session.startTime, session.endTime, session.stopId, session.sessionId, session.id)
    }
}
