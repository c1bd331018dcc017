package charging.session

import app.charging.session.OngoingChargingSessionReference

/**
 * This interface represents the service we use for starting and stopping charging sessions
 */
interface ChargingSessionService {

    /**
     * Stop the charging session with the given id
     */
    suspend fun stopCharging(stationId: Long)

    /**
     * Start charging with a given chargerId, [startTime] and [token]. Returned will be a
     * [OngoingChargingSessionReference] containing data about id and stoppability status
     */
    suspend fun startCharging(chargerId: Long, startTime: Long, token: String): OngoingChargingSessionReference

    /**
     * Empty companion that exists only as a receiver for factory extensions, so callers can write
     * ChargingSessionService.usingSelravel(...) without naming an implementation.
     */
    companion object
}
