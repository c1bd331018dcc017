/*
 * Holds a station's user rating, read from the weightedAverage JSON key.
 */
package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelravelStationUsersFeedback(
    @Json(name = "weightedAverage")
    val average: Float
)
