package com.elletra.selravel

import com.elletra.utils.ElletraException

/**
 * Error for incorrect credentials in a Selravel API request.
 */
class CredentialsIncorrectError : SelravelError() {
    /**
     * Always yields a fresh CredentialsIncorrectException, the same type as an "invalid_grant"
     * response.
     */
    override val elletraException: ElletraException
        get() =
        ElletraException.Account.CredentialsIncorrectException()

    /**
     * Every instance equals every other, since equality only compares runtime class.
     */
    override fun equals(other: Any?) = other?.javaClass == this.javaClass

    /**
     * Constant class hash keeps hashCode consistent with the class-only equals.
     */
    override fun hashCode() = CredentialsIncorrectError::class.java.hashCode()
}
