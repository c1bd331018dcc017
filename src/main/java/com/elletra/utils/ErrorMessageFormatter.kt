package com.elletra.utils

/**
 * Interface to translate errors to human readable strings.
 */
interface ErrorMessageFormatter {
    /**
     * Translates [exception] to a human readable string.
     */
    fun formatError(exception: ElletraException): String
}
