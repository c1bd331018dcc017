/*
 * Carries a nullable session id and a flag for whether that session can be stopped.
 */
package app.charging.session

data class OngoingChargingSessionReference(
    val sessionId: Long?,
    val isStoppable: Boolean
)
