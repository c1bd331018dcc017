/*
 * Declares the contract for sending app feedback with caller-supplied client metadata.
 */
package app.feedback

interface AppFeedbackRepository {

    suspend fun sendAppFeedback(message: String, clientMetadata: String)
}
