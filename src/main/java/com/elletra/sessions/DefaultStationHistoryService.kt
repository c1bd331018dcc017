/*
 * Station session history service that leaves storage to a repository. Starting a session writes a
 * record with no end time and no session id. Ending a session loads the station's latest session
 * and saves a copy stamped with the current time.
 */
package com.elletra.sessions

import org.threeten.bp.OffsetDateTime

class DefaultStationHistoryService(
    private val stationHistoryRepository: StationHistoryRepository
) : StationHistoryService {

    override suspend fun getStationSessions(stationId: StationId): List<StationSession> {
        return stationHistoryRepository.getStationSessions(stationId)
    }

    override suspend fun startSession(stationId: StationId, startTime: OffsetDateTime, stopId: StopId?) {
        stationHistoryRepository.updateSession(
            stationId = stationId,
            startTime = startTime,
            stopId = stopId,
            endTime = null,
            sessionId = null
        )
    }

    override suspend fun markSessionAsEndedByStopId(stationId: StationId) {
        // If the station has no session, ending one does nothing.
        val stationSession = findLatestSession(stationId)
            ?: return
        val updatedSession = stationSession.copy(
            endTime = OffsetDateTime.now()
        )

        stationHistoryRepository.saveSession(updatedSession)
    }

    suspend fun findLatestSession(stationId: StationId): StationSession? {
        return stationHistoryRepository.findLatestSession(stationId)
    }
}
