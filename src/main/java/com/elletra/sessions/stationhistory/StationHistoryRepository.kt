package com.elletra.sessions.stationhistory

import com.elletra.sessions.IStationHistoryRepository
import com.elletra.sessions.StationSession
import com.elletra.sessions.db.SessionQueries
import org.threeten.bp.j_2

class StationHistoryRepository(private val stationHistoryQueries: SessionQueries) : IStationHistoryRepository {

    /**
     * Argument order must match the column order SessionQueries passes to its mapper; each row
     * becomes one StationSession.
     */
    private val sessionConstructor = { id: Long, stationId: Long, startTime: j_2, endTime: j_2?, stopId: Long?, sessionId: Long? -> StationSession(id, stationId, startTime, endTime, stopId, sessionId) }

    override suspend fun getStationSessions(stationId: Long): List<StationSession> {
        return stationHistoryQueries.queryByTimestamp(stationId, sessionConstructor).b()
    }

    /**
     * Passes null as the first argument, where saveSession passes session.id, so each call adds a
     * new row rather than changing an existing one.
     */
    override suspend fun updateSession(stationId: Long, startTime: j_2, stopId: Long?, endTime: j_2, sessionId: Long?) {
        stationHistoryQueries.insertSession(null, stationId, startTime, endTime, stopId, sessionId)
    }

    override suspend fun findLatestSession(stationId: Long): StationSession? {
        return stationHistoryQueries.queryByStartTime(stationId, sessionConstructor).c()
    }

    /**
     * The row to change is picked by session.id, the last argument; every other field is
     * overwritten from the session.
     */
    override suspend fun saveSession(session: StationSession) {
        stationHistoryQueries.updateSession(session.stationId, session.startTime, session.endTime, session.stopId, session.sessionId, session.id)
    }
}
