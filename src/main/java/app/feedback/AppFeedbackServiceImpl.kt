/*
 * Forwards each app feedback message to the repository, adding the client metadata fixed at
 * construction.
 */
package app.feedback

class AppFeedbackServiceImpl(
    private val repository: AppFeedbackRepository,
    private val clientMetadata: String,
) : AppFeedbackService {

    override suspend fun submitAppFeedback(message: String) {
        repository.sendAppFeedback(message, clientMetadata)
    }
}
