package com.elletra.selravel.oauth

/**
 * OAuth token operations for Selravel.
 */
internal interface SelravelAuthClient {
    /**
     * Refreshes [token] and returns the new token.
     *
     * @param token The token to refresh.
     * @return The refreshed token.
     */
    suspend fun refreshToken(token: RefreshableToken): RefreshableToken

    /**
     * Fetches and returns new credentials.
     *
     * @return The newly issued credentials [AccessToken].
     */
    suspend fun fetchCredentials(): AccessToken
}
