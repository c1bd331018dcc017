/*
 * Lets the user change their password through current, new and confirmation inputs inside a button
 * form host. setupBinding attaches PasswordRulesWatcher to the new-password input so the rule
 * indicators update while the user types. isValid checks all three fields and that the two new
 * entries match, then calls updatePassword on the AccountDetailsViewModel obtained in
 * onActivityCreated. The passwordUpdate observer shows progress, ends the form on Value, or hides
 * progress and shows the message on Failure.
 */
package com.elletra.app.feature.extra.account.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.binding.FragmentPasswordEditionBinding
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.common.Value
import com.elletra.app.feature.utils.ui.form.BindingFragment
import com.elletra.app.feature.utils.ui.form.ButtonFormFragment
import com.xitaso.elletra.R

class PasswordEditionFragment : BindingFragment<FragmentPasswordEditionBinding>() {

    /**
     * Null until onActivityCreated assigns it, so isValid before then does not call
     * updatePassword.
     */
    private var viewModel: AccountDetailsViewModel? = null

    override fun setupBinding(binding: FragmentPasswordEditionBinding) {
        binding.inputPasswordNew.addTextChangedListener(PasswordRulesWatcher(binding))
    }

    /**
     * Runs the checks in order (current, new, confirm, then equality), and the first one to fail
     * flags its input and returns. Example: new "abc1" and confirm "abc2" are both non-blank, so
     * only the confirm input gets the mismatch error and no update starts. Every path returns
     * false, and completion arrives through the observer.
     */
    override fun isValid(): Boolean {
        val currentPassword = binding?.currentPasswordInput?.text?.toString()
        if (currentPassword.isNullOrBlank()) {
            binding?.currentPasswordInput?.error = ""
            return false
        }
        val newPassword = binding?.inputPasswordNew?.text?.toString()
        if (newPassword.isNullOrBlank()) {
            binding?.inputPasswordNew?.error = ""
            return false
        }
        val confirmPassword = binding?.confirmPasswordInput?.text?.toString()
        if (confirmPassword.isNullOrBlank()) {
            binding?.confirmPasswordInput?.error = ""
            return false
        }

        // Exact comparison of the untrimmed text, so a trailing space on one entry makes the two
        // differ even though both passed the blank checks.
        if (newPassword != confirmPassword) {
            binding?.confirmPasswordInput?.error = getString(R.string.error_passwords_do_not_match)
            return false
        }

        // confirmPassword is passed as well, although it equals newPassword at this point.
        viewModel?.updatePassword(currentPassword, newPassword, confirmPassword)
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = createViewModel(AccountDetailsViewModel::class, requireActivity())
        viewModel.passwordUpdate.observe(viewLifecycleOwner, Observer {
            // On Value, formHost.onFormDone is called directly and the progress bar is not hidden
            // here.
            when (it) {
                is FloatOutcome -> binding?.progressBar?.show()
                is Value -> formHost.onFormDone()
                is Failure -> {
                    binding?.progressBar?.hide()
                    showMessage(it.message)
                }
            }
        })
        this.viewModel = viewModel
    }

    override fun getTitle(context: Context): CharSequence? {
        return context.getString(R.string.label_user_full_name)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentPasswordEditionBinding {
        // Logged each time a binding is created.
        analytics.logEvent(AnalyticsEvent.ChangePasswordShown())
        return FragmentPasswordEditionBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Creates its single nested fragment when the holder is built, and the getter keeps returning
     * it.
     */
    class PasswordEditionHolder : ButtonFormFragment() {

        private val fragment =
            PasswordEditionFragment()

        override val nestedFragment: PasswordEditionFragment get() = fragment

    }

    companion object {

        fun createHolder(): PasswordEditionHolder =
            PasswordEditionHolder()

    }

}
