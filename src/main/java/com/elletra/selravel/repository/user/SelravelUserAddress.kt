/*
 * Holds a user's postal address, with each property bound to the JSON key of the same name; every
 * field is nullable, so any key may be missing or null.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelravelUserAddress(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "streetNumber") val streetNumber: String?,
    @Json(name = "zipCode") val zipCode: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "companyName") val companyName: String?
)
