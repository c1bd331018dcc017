/*
 * Exposes station rating and issue reporting to callers, and its empty companion lets factories
 * attach as extensions.
 */
package app.feedback

import app.charging.station.SessionEndReason

interface StationFeedbackService {

    suspend fun sendStationRating(stationId: Long, rating: Int, message: String)

    suspend fun reportStationIssue(stationId: Long, reason: SessionEndReason, message: String)

    companion object
}
