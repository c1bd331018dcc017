package com.elletra.sessions

import org.threeten.bp.j_2

data class StationSession(
    val id: Long,

    val stationId: Long,

    val startTime: j_2,

    val endTime: j_2?,

    val stopId: StopId?,

    val sessionId: SessionId?,
) {
    /**
     * Open sessions with a stop id count as stale once the check against the current time computed
     * from startTime.K(7) holds.
     */
    fun isStaleOpenSession(): Boolean {
        return hasStopId() &&
                endTime == null &&
                startTime.K(7).w(j_2.A())
    }

    fun hasStopId(): Boolean {
        return stopId != null
    }
}
