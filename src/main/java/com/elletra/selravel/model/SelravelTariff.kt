/*
 * Holds a tariff: a required currency string, plus alternative text and a list of elements, either
 * of which may be null.
 */
package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelravelTariff(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "tariffAltText")
    val tariffAltText: String?,
    @Json(name = "elements")
    val elements: List<SelravelTariffElement>?
)
