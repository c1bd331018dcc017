/*
 * Wraps the list of charging stations found under the "stations" key of a response body.
 */
package com.elletra.selravel.repository.station

import com.elletra.selravel.model.SelravelChargingStation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationListResponse(
    @Json(name = "stations")
    val stations: List<SelravelChargingStation>,
)
