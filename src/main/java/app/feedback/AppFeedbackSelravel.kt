package app.feedback

import app.feedback.selravel.SelravelAppFeedbackRepository
import com.elletra.selravel.SelravelClient
import com.elletra.selravel.repository.feedback.AppFeedbackInterface

/**
 * Wires the app feedback service to the Selravel client; clientMetadata is fixed here and reused for
 * every submission.
 */
fun AppFeedbackService.Companion.usingSelravel(
    selravelClient: SelravelClient,
    clientMetadata: String,
): AppFeedbackService {

    val wrapper = selravelClient.createService(AppFeedbackInterface::class)

    val repository = SelravelAppFeedbackRepository(wrapper)

    return AppFeedbackServiceImpl(repository, clientMetadata)
}
