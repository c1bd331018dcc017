/*
 * Delegates both station feedback calls to the repository, adding the clientMetadata bound at
 * construction.
 */
package app.feedback

import app.charging.station.SessionEndReason

class StationFeedbackServiceImpl(
    private val repository: StationFeedbackRepository,
    private val clientMetadata: String,
) : StationFeedbackService {

    /**
     * Nothing here checks the range of rating or stationId; both pass through unchanged.
     */
    override suspend fun sendStationRating(stationId: Long, rating: Int, message: String) {
        repository.sendStationRating(stationId, rating, message, clientMetadata)
    }

    override suspend fun reportStationIssue(
        stationId: Long,
        reason: SessionEndReason,
        message: String,
    ) {
        repository.reportStationIssue(stationId, reason, message, clientMetadata)
    }
}
