/*
 * Holds a connector's id and its charging station's id, read from the JSON keys "id" and
 * "chargingStationId".
 */
package com.elletra.selravel.repository.station

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelravelConnectorStationIDs(
    @Json(name = "id")
    val connectorId: Long,

    @Json(name = "chargingStationId")
    val chargingStationId: Long,
)
