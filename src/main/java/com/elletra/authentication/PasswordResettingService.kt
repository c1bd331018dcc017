package com.elletra.authentication

/**
 * Created through the companion extension createPasswordResettingService.
 */
interface PasswordResettingService {

    /**
     * Resets password for user with email address
     * @param email Email of the account you want to reset password for
     */
    suspend fun resetPassword(email: String)

    /**
     * Companion to provide helper methods
     */
    companion object // Add on functions in extension file
}
