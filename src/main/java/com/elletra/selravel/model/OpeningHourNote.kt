/*
 * Holds one opening-hours entry as two string lists, stored under the JSON keys "times" and
 * "days".
 */
package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningHourNote(
        @property:Json(name = "times")
        val times: List<String>,
        @property:Json(name = "days")
        val days: List<String>
)
