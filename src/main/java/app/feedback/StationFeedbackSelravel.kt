package app.feedback

import app.feedback.selravel.SelravelStationFeedbackRepository
import com.elletra.selravel.SelravelClient
import com.elletra.selravel.repository.feedback.StationRatingInterface

/**
 * Builds a station feedback service over the Selravel client, wrapping StationRatingInterface and
 * binding clientMetadata for all calls.
 */
fun StationFeedbackService.Companion.usingSelravel(
    selravelClient: SelravelClient,
    clientMetadata: String,
): StationFeedbackService {

    val wrapper = selravelClient.createService(StationRatingInterface::class)

    val repository = SelravelStationFeedbackRepository(wrapper)

    return StationFeedbackServiceImpl(repository, clientMetadata)
}
