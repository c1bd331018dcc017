package com.elletra.selravel.oauth

/**
 * OAuth token operations for Selravel.
 */
interface SelravelAuthClient {
    /**
     * Refreshes [refreshableToken] and returns the new token, or null when it was refused.
     *
     * @param refreshableToken The token to refresh.
     * @return The refreshed token.
     */
    suspend fun refreshUserToken(refreshableToken: RefreshableToken): UserTokenResponse?

    /**
     * Fetches and returns new credentials.
     *
     * @return The newly issued credentials [AccessToken].
     */
    suspend fun requestNewClientToken(): AccessToken
}
