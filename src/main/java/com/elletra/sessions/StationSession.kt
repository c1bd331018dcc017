package com.elletra.sessions

import org.threeten.bp.OffsetDateTime

data class StationSession(
    val id: Long,

    val stationId: Long,

    val startTime: OffsetDateTime,

    val endTime: OffsetDateTime?,

    val stopId: StopId?,

    val sessionId: SessionId?,
) {
    /**
     * Open sessions with a stop id count as stale once the check against the current time computed
     * from startTime.plusHours(7) holds.
     */
    fun isStaleOpenSession(): Boolean {
        return hasStopId() &&
                endTime == null &&
                startTime.plusHours(7).isAfter(OffsetDateTime.now())
    }

    fun hasStopId(): Boolean {
        return stopId != null
    }
}
