/*
 * Data-layer contract that starts a password reset for an account's email.
 */
package com.elletra.authentication

interface PasswordResettingRepository {
    suspend fun resetPassword(email: String)
}
