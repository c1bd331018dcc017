/*
 * Declares the backend contract for station ratings and issue reports, each carrying
 * caller-supplied client metadata.
 */
package app.feedback

import app.charging.station.SessionEndReason

interface StationFeedbackRepository {

    suspend fun sendStationRating(stationId: Long, rating: Int, message: String, clientMetadata: String)

    suspend fun reportStationIssue(
        stationId: Long,
        reason: SessionEndReason,
        message: String,
        clientMetadata: String,
    )
}
