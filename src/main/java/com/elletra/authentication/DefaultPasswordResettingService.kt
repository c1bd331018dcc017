/*
 * Passes a password reset for an e-mail address straight to the repository.
 */
package com.elletra.authentication

class DefaultPasswordResettingService(private val passwordResettingRepository: PasswordResettingRepository) : PasswordResettingService {
    override suspend fun resetPassword(email: String) {
        passwordResettingRepository.resetPassword(email)
    }
}
