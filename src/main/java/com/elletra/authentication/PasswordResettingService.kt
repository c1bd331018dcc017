package com.elletra.authentication

/**
 * Thin delegate; errors from the repository propagate to the caller unchanged.
 */
class PasswordResettingService(private val passwordResettingRepository: PasswordResettingRepository) : PasswordResettingService2 {
    override suspend fun resetPassword(email: String) {
        passwordResettingRepository.resetPassword(email)
    }
}
