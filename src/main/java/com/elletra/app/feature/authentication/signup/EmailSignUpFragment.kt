/*
 * Drives the e-mail sign-up screen. Once the binding exists, bindViews adds live password-rule
 * checks that enable the sign-up button. It also connects the view model's loading and message
 * streams to the progress bar, error messages and the post-sign-up activity, and passes view model
 * state to the layout. attemptSignUp validates the e-mail and password, then hands them and the
 * default-locale language to the stored view model.
 */
package com.elletra.app.feature.authentication.signup

import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.base.fragment.obtainViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.binding.EmailSignupBinding
import com.elletra.app.feature.authentication.signup.post.startPostSignUpActivity
import com.elletra.utils.isValidEmail
import com.elletra.utils.android.view.rule.validateEntry
import com.xitaso.elletra.R
import java.util.Locale

/**
 * Fragment for signing up with an e-mail address.
 */
class EmailSignUpFragment : BaseBindingFragment<EmailSignupBinding, Parcelable>() {

    /**
     * Null until bindViews runs, so before then attemptSignUp reaches no view model.
     */
    private var viewModel: EmailSignUpViewModel? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) =
        EmailSignupBinding.inflate(inflater, container, attachToRoot)

    // VIEWS - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    fun bindViews(binding: EmailSignupBinding) {
        // Makes links in the terms text respond to taps.
        binding.tvTOUPPTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each text change re-runs the container's rules on the new text; the button is
                // enabled only when all four rule views report true, and a null state counts as
                // not met.
                binding.containerPassword.validateEntry(s?.toString())
                binding.buttonSignUp.isEnabled = binding.emailRule.currentState == true
                        && binding.lengthRule.currentState == true
                        && binding.digitRule.currentState == true
                        && binding.caseRule.currentState == true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Gives the layout's binding expressions access to this fragment.
        binding.fragment = this
        val viewModel = obtainViewModel(EmailSignUpViewModel::class)
        // The progress bar is shown while loading is true and hidden when it is false.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it)
                binding.progressBar.show()
            else
                binding.progressBar.hide()
        })
        // A Failure shows its message, and EmptySuccess opens the post-sign-up activity if a
        // context is still attached; any other outcome is ignored.
        viewModel.messageEvents.observe(viewLifecycleOwner) { outcome ->
            when (outcome) {
                is Failure -> showMessage(outcome.message)
                is EmptySuccess -> {
                    context?.let {
                        it.startPostSignUpActivity()
                    }
                }
                else -> {
                }
            }

        }
        binding.emailValid = viewModel.newsletterState
        binding.passwordValid = viewModel.submittingState
        binding.loading = viewModel.signUpEvents
        // Stored last, so attemptSignUp uses the same instance whose streams are observed above.
        this.viewModel = viewModel

    }

    // ACTIONS - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    fun attemptSignUp() {
        // With no binding, for example once the view is gone, email is null and the error
        // assignment below also does nothing.
        val email = binding?.emailInput?.text?.toString().takeIf { isValidEmail(it) }
        if (email != null) {
            binding?.emailLayout?.error = null
            val password =
                binding?.inputPassword?.text?.toString().takeUnless { it.isNullOrBlank() }
            if (password != null) {
                binding?.emailLayout?.error = null
                // Taken from the JVM default locale, for example "de" for a German default.
                val userLanguage = Locale.getDefault().language
                viewModel?.attemptSignUp(
                    email,
                    password,
                    userLanguage
                )
            } else {
                binding?.emailLayout?.error = getString(R.string.error_field_obligatory)
            }
        } else {
            binding?.emailLayout?.error = getString(R.string.error_field_obligatory)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBindingCreated(binding: EmailSignupBinding) {
        bindViews(binding)
    }
}
