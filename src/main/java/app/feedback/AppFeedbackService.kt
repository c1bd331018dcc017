package app.feedback

/**
 * Feedback entry point for callers that do not supply metadata themselves.
 */
interface AppFeedbackService {

    suspend fun submitAppFeedback(message: String)

    /**
     * Empty so that factory functions such as usingSelravel can be attached as extensions.
     */
    companion object
}
