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
     * Open sessions with a stop id that started less than seven days ago, which the station's
     * session history offers to stop.
     */
    fun isStoppableOpenSession(): Boolean {
        return hasStopId() &&
                endTime == null &&
                startTime.plusDays(7).isAfter(OffsetDateTime.now())
    }

    fun hasStopId(): Boolean {
        return stopId != null
    }
}
