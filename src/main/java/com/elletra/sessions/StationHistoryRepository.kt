/*
 * Storage contract for per-station sessions: listing them, writing one field by field, saving a
 * whole session and finding a station's latest one.
 */
package com.elletra.sessions

import org.threeten.bp.OffsetDateTime

interface StationHistoryRepository {
    suspend fun getStationSessions(stationId: StationId): List<StationSession>
    suspend fun updateSession(stationId: StationId, startTime: OffsetDateTime, stopId: StopId?, endTime: OffsetDateTime?, sessionId: SessionId?)
    suspend fun findLatestSession(stationId: StationId): StationSession?
    suspend fun saveSession(session: StationSession)
}
