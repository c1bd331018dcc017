package com.elletra.sessions

import org.threeten.bp.OffsetDateTime

/**
 * Persists [StationSession]s of stations.
 */
interface StationHistoryService {

    /**
     * Returns the sessions saved for the given [stationId].
     */
    suspend fun getStationSessions(stationId: StationId): List<StationSession>

    /**
     * Saves a session for [stationId] started at [startTime] with the given [stopId].
     */
    suspend fun startSession(stationId: StationId, startTime: OffsetDateTime, stopId: StopId?)

    /**
     * Updates station session by setting [StationSession.endTime] to current time.
     */
    suspend fun markSessionAsEndedByStopId(stationId: StationId)

    /**
     * Empty companion used as an extension point for storage factories.
     */
    companion object
}
