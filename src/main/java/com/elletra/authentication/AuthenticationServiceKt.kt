package com.elletra.authentication

import app.auth.selravel.SelravelAuthenticationRepository
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.authentication.UserCredentialsManipulationInterface

/**
 * Builds the service on a selravel client; onLogoutAndWipeData runs on every logout before the
 * logged-out state is published.
 */
fun AuthenticationService.Companion.createAuthenticationService(selravelClient: SelravelOAuthClient,
                                                                onLogoutAndWipeData: () -> Unit): AuthenticationService {
    // The credentials interface is created once here and shared by the repository.
    val interfaceWrapper = selravelClient.getSelravelClient().createService(UserCredentialsManipulationInterface::class)
    val repository = SelravelAuthenticationRepository(selravelClient, interfaceWrapper)
    return DefaultAuthenticationService(repository, onLogoutAndWipeData)
}
