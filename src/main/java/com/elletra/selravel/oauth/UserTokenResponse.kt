/*
 * Holds a user token response with its refresh token and derives an absolute expiration date from
 * expires_in.
 */
package com.elletra.selravel.oauth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime

@JsonClass(generateAdapter = true)
data class UserTokenResponse (
    @Json(name = "access_token")
    override val token: String,
    @Json(name = "expires_in")
    val expiresInSeconds: Long,
    @Json(name = "refresh_token")
    override val refreshToken: String,
): RefreshableToken {
    /**
     * Set at construction, so expirationDate counts from parsing time. It is ignored by equals,
     * and copy() resets it.
     */
    private val creationDate = OffsetDateTime.now()

    override val expirationDate
        get() = creationDate.plusSeconds(expiresInSeconds)
}
