/*
 * Holds one station's id, name, coordinates and status summary text as read from JSON; the summary
 * property maps to the dynamicStatusSummary key.
 */
package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelravelStationPreview(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "dynamicStatusSummary")
    val dynamicSummary: String
)
