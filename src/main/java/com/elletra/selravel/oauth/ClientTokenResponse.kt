/*
 * Holds a client-credentials token response and turns the relative expires_in value into an
 * absolute expiry instant.
 */
package com.elletra.selravel.oauth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ClientTokenResponse (
    @Json(name = "access_token")
    override val token: String,
    @Json(name = "expires_in")
    val expiresInSeconds: Long,
): AccessToken {
    /**
     * Captured when the object is built, so the expiry counts from parsing time. Being a body
     * property, it is left out of equals, and copy() resets it.
     */
    private val creationDate = OffsetDateTime.now()

    override val expiresAt
        get() = creationDate.plusSeconds(expiresInSeconds)
}
