/*
 * Closed set of credential kinds that loginWithToken accepts; the single variant wraps one token
 * string.
 */
package com.elletra.authentication

sealed class AuthenticationToken {
    class OioiToken(val oioiToken: String) : AuthenticationToken()
}
