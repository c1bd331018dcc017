/*
 * Supplies the e-mail form's binding, its two inputs with their layouts and its view model class
 * to the shared log-in base. Its two buttons pass into that base's submit and password-reset
 * steps.
 */
package com.elletra.app.feature.authentication.login

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elletra.app.binding.EmailLoginBinding

/**
 * The e-mail log-in tab: the form of fragment_email_login on [EmailLogInViewModel]. Its form has no
 * remember-me box, so the log-in is always remembered.
 */
class EmailLogInFragment : AbstractLoginFragment<EmailLoginBinding, EmailLogInViewModel>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        EmailLoginBinding.inflate(inflater, container, attachToParent)

    /**
     * Each input getter has a layout getter beside it for the same input, first the e-mail and
     * then the password.
     */
    override fun getEmailField(binding: EmailLoginBinding) = binding.emailInput

    override fun getEmailLayout(binding: EmailLoginBinding) = binding.emailLayout

    override fun getPasswordField(binding: EmailLoginBinding) = binding.passwordInput

    override fun getPasswordLayout(binding: EmailLoginBinding) = binding.passwordLayout

    override fun getViewModelClass() = EmailLogInViewModel::class

    override fun isRememberMeChecked() = true

    override fun bindViewModel(binding: EmailLoginBinding, viewModel: EmailLogInViewModel) {
        // Both listeners pass the same view model and binding, so each step works on the form now
        // on screen.
        binding.setLoginClickListener { submitCredentials(viewModel, binding) }
        binding.setForgotPasswordClickListener { requestPasswordReset(viewModel, binding) }
    }
}
