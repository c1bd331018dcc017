/*
 * Contract that turns a possibly null input into a result of type T for RuleValidationView.
 */
package com.elletra.utils.android.view.rule

interface ValidationRule<T> {
    fun validate(value: String?) : T
}
