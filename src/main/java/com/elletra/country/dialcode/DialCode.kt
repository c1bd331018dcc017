/*
 * Holds one country's code and dial code as required strings, with a generated Moshi adapter.
 */
package com.elletra.country.dialcode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DialCode(
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "dialCode") val dialCode: String
)
