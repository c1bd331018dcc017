/*
 * Keeps observers in step with the repository's login state. Each login or registration that
 * returns without throwing publishes true to a conflated channel. Logout runs the wipe callback
 * and then publishes false. Each new flow collector first refreshes the channel from the
 * repository, so it starts from the present state rather than a stale one.
 */
package com.elletra.authentication

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onStart

class DefaultAuthenticationService(private val authenticationRepository: AuthenticationRepository,
                                   private val onLogoutAndWipeData: () -> Unit) : AuthenticationService {

    /**
     * Conflated, so it holds only the latest value; it is seeded from the repository at
     * construction.
     */
    private val loggedInState = ConflatedBroadcastChannel(authenticationRepository.isLoggedIn())

    // Refreshes the current login state whenever a collector starts
    private val userLoggedInFlow: Flow<Boolean> = loggedInState.asFlow().onStart {
        loggedInState.offer(authenticationRepository.isLoggedIn())
    }

    override suspend fun loginWithToken(token: AuthenticationToken) {
        // Publishes true to the flow once the repository login succeeds.
        authenticationRepository.loginWithToken(token)
        loggedInState.offer(true)
    }

    override suspend fun register(username: String, password: String, email: String, change: Boolean, rememberMe: Boolean) {
        authenticationRepository.register(username, password, email, change, rememberMe)
        // Reached only if registration did not throw; it logs in with the same credentials using
        // PASSWORD.
        login(username, password, email, rememberMe, LoginMethod.PASSWORD)
    }

    override suspend fun logout() {
        // If this callback throws, false is never published.
        onLogoutAndWipeData()
        loggedInState.offer(false)
    }

    override fun isLoggedIn() = authenticationRepository.isLoggedIn()

    override fun getUserLoggedInFlow(): Flow<Boolean> = userLoggedInFlow

    override suspend fun login(username: String, password: String, email: String, rememberMe: Boolean, loginMethod: LoginMethod) {
        authenticationRepository.login(username, password, rememberMe, loginMethod)
        loggedInState.offer(true)
    }

}
