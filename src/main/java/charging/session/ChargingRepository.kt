package charging.session

import app.charging.session.OngoingChargingSessionReference

/**
 * This interface is to be implemented by the provider and is simply
 * meant to contain a set of primitive operations needed by the [ChargingSessionService].
 */
interface ChargingRepository {

    /**
     * Starts a charging session with the given [startTime] and [token]
     */
    suspend fun startSession(startTime: Long, token: String): OngoingChargingSessionReference

    /**
     * Stops a session with the given [sessionId]
     */
    suspend fun stopSession(sessionId: Long)
}
