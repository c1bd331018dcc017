/*
 * Loose email check: null or blank input fails, otherwise the whole string must match.
 */
package com.elletra.utils

fun isValidEmail(email: String?): Boolean {
    if (email.isNullOrBlank()) return false
    val emailRegex = Regex("\\S+@\\S+\\.\\S+")
    return emailRegex.matches(email)
}
