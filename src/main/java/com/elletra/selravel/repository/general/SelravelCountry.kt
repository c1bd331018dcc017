/*
 * Holds one country entry from the countries endpoint, and all three of its fields must be
 * non-null strings.
 */
package com.elletra.selravel.repository.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelravelCountry(
    @property:Json(name = "id") val id: String,
    @property:Json(name = "name") val name: String,
    @property:Json(name = "code") val code: String,
)
