/*
 * Holds a station's contact details. Every field is nullable, so any subset of web, email, phone
 * and fax is accepted.
 */
package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelravelContact(
    @Json(name = "web") val web: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "fax") val fax: String?
) {
    override fun toString(): String = "SelravelContact(web=$web, email=$email, phone=$phone, fax=$fax)"
}
