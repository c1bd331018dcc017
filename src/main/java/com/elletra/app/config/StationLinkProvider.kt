/*
 * Builds a URL string for a charging station; AppModule provides a default implementation.
 */
package com.elletra.app.config

import app.charging.station.StationInfo

interface StationLinkProvider {
    fun buildUrl(chargingStation: StationInfo) : String
}
