/*
 * A TextWatcher that revalidates the rules container against the new-password text on every
 * change. PasswordEditionFragment.setupBinding attaches it to the new-password input.
 */
package com.elletra.app.feature.extra.account.details

import android.text.Editable
import android.text.TextWatcher
import com.elletra.app.binding.FragmentPasswordEditionBinding
import com.elletra.utils.android.view.rule.validateEntry

class PasswordRulesWatcher(private val binding: FragmentPasswordEditionBinding) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every edit and passes the whole current text, or null when there is none.
        binding.containerRules.validateEntry(s?.toString())
    }

}
