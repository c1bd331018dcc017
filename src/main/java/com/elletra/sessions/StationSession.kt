package com.elletra.sessions

import org.threeten.bp.OffsetDateTime

typealias StationId = Long
typealias StopId = Long
typealias SessionId = Long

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
     * from startTime.plusDays(7) holds.
     */
    fun isStaleOpenSession(): Boolean {
        return hasStopId() &&
                endTime == null &&
                startTime.plusDays(7).isAfter(OffsetDateTime.now())
    }

    fun hasStopId(): Boolean {
        return stopId != null
    }
}
