/*
 * Groups one charging session's station, time interval, address, energy, charging time, cost and
 * connector EVSE id; every field may be null.
 */
package app.charging.session

data class ChargingSession(
    val stationId: Long?,
    val sessionInterval: SessionInterval?,
    val stationAddress: String?,
    val energyConsumed: Float?,
    val timeCharged: Float?,
    val cost: CurrencyAmount?,
    val connectorEvseID: String?
)
