/*
 * Contract for the data layer that performs token, password and registration logins and reports
 * whether a session exists.
 */
package com.elletra.authentication

interface AuthenticationRepository {
    suspend fun loginWithToken(token: AuthenticationToken)
    suspend fun login(username: String, password: String, rememberMe: Boolean, loginMethod: LoginMethod)
    fun isLoggedIn(): Boolean
    suspend fun register(username: String, password: String, email: String, change: Boolean, rememberMe: Boolean)
}
