/*
 * Holds a charging session together with its station, which may be null.
 */
package com.elletra.app.feature.sessions

import app.charging.session.ChargingSession
import app.charging.station.StationBase

data class DetailedChargingSession(
    val chargingSession: ChargingSession,
    val chargingStation: StationBase<*>?
)
