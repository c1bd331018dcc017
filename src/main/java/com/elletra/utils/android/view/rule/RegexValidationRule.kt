/*
 * Boolean rule that is true only when the whole input matches the pattern and false for null.
 */
package com.elletra.utils.android.view.rule

/**
 * Simple regex validator
 *
 */
class RegexValidationRule(private val regexPattern: String) : ValidationRule<Boolean> {
    override fun validate(value: String?): Boolean {
        if (value == null) {
            return false
        }

        // Compiled anew on each call.
        return regexPattern.toRegex().matches(value)
    }

}
