/*
 * Recursively passes one value to each RuleValidationView below a ViewGroup.
 */
package com.elletra.utils.android.view.rule

import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup.validateEntry(value: String?) {
    for (view in this.children) {
        // Tested first, since these views are FrameLayouts, so their own children are not walked.
        if(view is RuleValidationView<*>) {
            view.validate(value)
        } else if(view is ViewGroup) {
            view.validateEntry(value)
        }
    }
}
