package com.elletra.selravel.oauth

/**
 * Storage for the token values used by the OAuth flows.
 */
interface TokenWallet {
    /**
     * Stores the client credentials [AccessToken].
     */
    fun saveClientToken(clientToken: AccessToken)

    /**
     * Stores the user's [RefreshableToken].
     */
    fun saveUserToken(userUserToken: RefreshableToken)

    /**
     * The stored credentials [AccessToken], or null.
     */
    fun loadClientToken(): AccessToken?

    /**
     * The stored [RefreshableToken], or null.
     */
    fun loadUserToken(): RefreshableToken?

    /**
     * Clears the stored tokens.
     */
    fun clearTokens()
}
