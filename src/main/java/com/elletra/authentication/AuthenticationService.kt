/*
 * Contract callers use for login, registration, logout and session checks. getUserLoggedInFlow
 * lets observers follow changes in login state instead of polling isLoggedIn, and construction
 * helpers attach as companion extensions.
 */
package com.elletra.authentication

import kotlinx.coroutines.flow.Flow

interface AuthenticationService {

    suspend fun loginWithToken(token: AuthenticationToken)

    suspend fun register(username: String, password: String, email: String, change: Boolean, rememberMe: Boolean)

    suspend fun logout()

    fun isLoggedIn(): Boolean

    fun getUserLoggedInFlow(): Flow<Boolean>

    suspend fun login(username: String, password: String, email: String, rememberMe: Boolean, loginMethod: LoginMethod)

    /**
     * Companion to provide helper methods
     */
    companion object // add-on functions in other files
}
