package com.elletra.selravel.oauth

import org.threeten.bp.j_2

/**
 * Access token together with the refresh token used to renew it.
 */
internal interface RefreshableToken {
    /**
     * Time when the access token expires.
     */
    val expiresAt: j_2

    /**
     * Access token.
     */
    val accessToken: String

    /**
     * Refresh token paired with the access token.
     */
    val refreshToken: String
}
