/*
 * Builds a password reset service on a selravel client. It creates a credentials interface from
 * the client, wraps it in a repository, and hands that repository to the default service.
 */
package com.elletra.authentication

import app.auth.selravel.SelravelPasswordResettingRepository
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.authentication.UserCredentialsManipulationInterface

fun PasswordResettingService.Companion.createPasswordResettingService(selravelClient: SelravelOAuthClient): PasswordResettingService {
    val interfaceWrapper = selravelClient.getSelravelClient().createService(UserCredentialsManipulationInterface::class)
    val repository = SelravelPasswordResettingRepository(interfaceWrapper)
    return DefaultPasswordResettingService(repository)
}
