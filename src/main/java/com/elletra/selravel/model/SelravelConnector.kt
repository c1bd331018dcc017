/*
 * Holds one connector of a station as Moshi maps it. The JSON key "status" fills availability,
 * which is the only required field besides id, and tariff nests an optional SelravelTariff.
 */
package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelravelConnector(
    @Json(name = "id") val id: Long,
    @Json(name = "externalId") val externalId: String?,
    @Json(name = "mode") val mode: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "speed") val speed: Float?,
    @Json(name = "status") val availability: String,
    @Json(name = "tariff") val tariff: SelravelTariff?
) {
    /**
     * Prints availability under its property name rather than the JSON key status.
     */
    override fun toString(): String =
        "SelravelConnector(id=$id, externalId=$externalId, mode=$mode, name=$name, speed=$speed, availability=$availability, tariff=$tariff)"
}
