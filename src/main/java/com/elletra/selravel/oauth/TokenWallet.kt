package com.elletra.selravel.oauth

/**
 * Storage for the token values used by the OAuth flows.
 */
internal interface TokenWallet {
    /**
     * The stored [RefreshableToken].
     */
    var token: RefreshableToken

    /**
     * The stored credentials [AccessToken].
     */
    var credentials: AccessToken

    /**
     * Clears the stored token.
     */
    fun clearToken()
}
