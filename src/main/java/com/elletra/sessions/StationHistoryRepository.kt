package com.elletra.sessions

import org.threeten.bp.j_2

interface StationHistoryRepository {
    suspend fun getStationSessions(stationId: StationId): List<StationSession>
    /**
     * Writes a session record for the station; null endTime leaves it open.
     */
    suspend fun updateSession(stationId: StationId, startTime: j_2, stopId: StopId?, endTime: j_2?, sessionId: SessionId?)
    /**
     * Returns null when the station has no sessions.
     */
    suspend fun findLatestSession(stationId: StationId): StationSession?
    suspend fun saveSession(session: StationSession)
}
