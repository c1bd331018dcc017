package com.elletra.selravel.oauth

import org.threeten.bp.OffsetDateTime

/**
 * Access token together with the refresh token used to renew it.
 */
interface RefreshableToken {
    /**
     * Time when the access token expires.
     */
    val expirationDate: OffsetDateTime

    /**
     * Access token.
     */
    val token: String

    /**
     * Refresh token paired with the access token.
     */
    val refreshToken: String
}
