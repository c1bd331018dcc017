/*
 * Provides shared e-mail/password login and password-reset handling for fragments whose subclasses
 * supply the binding's fields and layouts, the remember-me state and the view model class. When
 * the binding is created, the view model is obtained, its progress and message events are
 * observed, and the password field's Done action is wired to submission; after that the subclass
 * binds the rest. Submission checks the e-mail first and then the password, and sets or clears
 * errors on the matching layouts before anything reaches the view model.
 */
package com.elletra.app.feature.authentication.login

import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.observe
import com.google.android.material.textfield.TextInputLayout
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.base.fragment.obtainViewModel
import com.elletra.app.common.Value
import com.elletra.utils.android.hideKeyboard
import com.elletra.utils.isValidEmail
import com.xitaso.elletra.R
import kotlin.reflect.KClass

/**
 * Generic fragment for logging in with a username and password.
 */
abstract class AbstractLoginFragment<BINDING : ViewDataBinding, VIEW_MODEL : EmailPasswordLoginViewModel> :
    BaseBindingFragment<BINDING, Parcelable>() {

    /**
     * These accessors let the shared validation below reach the subclass's views through its own
     * binding type.
     */
    abstract fun getEmailField(binding: BINDING): EditText

    abstract fun getEmailLayout(binding: BINDING): TextInputLayout

    abstract fun getPasswordField(binding: BINDING): EditText

    abstract fun getPasswordLayout(binding: BINDING): TextInputLayout

    // VIEW MODEL - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    abstract fun getViewModelClass(): KClass<VIEW_MODEL>

    // STATES - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    abstract fun isRememberMeChecked(): Boolean

    // LOGIN - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    protected fun submitCredentials(
        viewModel: EmailPasswordLoginViewModel,
        binding: BINDING
    ) {
        // Hides the keyboard first, even when validation then fails; with no attached activity
        // this step is skipped.
        activity?.let { it.hideKeyboard() }

        // Null when the text is null or fails isValidEmail, so an empty field and a malformed
        // address end in the same obligatory-field error.
        val email = getEmailField(binding).text?.toString()
            .takeIf { isValidEmail(it) }

        // The password is looked at only once the e-mail passes, so an invalid e-mail leaves any
        // earlier password error in place.
        if (email != null) {
            getEmailLayout(binding).error = null
            // Whitespace-only text becomes null; any other text is passed on as typed, without
            // trimming.
            val password = getPasswordField(binding).text?.toString().takeUnless { it.isNullOrBlank() }
            if (password != null) {
                //Clear the error message in the password field
                getPasswordLayout(binding).error = null
                // Actual authentication
                viewModel.attemptLogIn(
                    email,
                    password,
                    isRememberMeChecked()
                )
            } else {
                getPasswordLayout(binding).error = getString(R.string.error_field_obligatory)
            }
        } else {
            getEmailLayout(binding).error = getString(R.string.error_field_obligatory)
        }
    }

    /**
     * Offers a password reset to the e-mail address in the form; without a valid one, the e-mail field shows the
     * obligatory-field error.
     */
    protected fun requestPasswordReset(viewModel: EmailPasswordLoginViewModel, binding: BINDING) {
        val email = getEmailField(binding).text?.toString().takeIf { isValidEmail(it) }
        if (email != null) {
            getEmailLayout(binding).error = null
            viewModel.resetPassword(email)
        } else {
            getEmailLayout(binding).error = getString(R.string.error_field_obligatory)
        }
    }

    // LIFECYCLE - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    final override fun onBindingCreated(binding: BINDING) {
        // This one instance is captured by the editor listener and handed to bindViewModel, so
        // every path here talks to the same view model.
        val viewModel = obtainViewModel(getViewModelClass())
        observeEvents(viewModel.progressEvents, viewModel.messageEvents)
        // Only outcomes that are a Value show the reset-success text; all other outcomes show
        // nothing from this observer.
        viewModel.messageEvents.observe(viewLifecycleOwner) {
            if (it is Value) {
                showMessage(getString(R.string.info_password_reset_successful))
            }
        }
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        binding.lifecycleOwner = this
        // Done consumes the action by returning true and submits; every other IME action returns
        // false and keeps its default handling.
        getPasswordField(binding).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    submitCredentials(viewModel, binding)
                    true
                }
                else ->
                    false
            }
        }

        // Runs last, after the observers and the listener are in place.
        bindViewModel(binding, viewModel)
    }

    abstract fun bindViewModel(binding: BINDING, viewModel: VIEW_MODEL)

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
    }

    /**
     * Logs LoginShown every time the fragment is reported visible, so repeated visibility logs
     * repeated events; becoming hidden logs nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            analytics.logEvent(AnalyticsEvent.LoginShown())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
