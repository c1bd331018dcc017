/*
 * Lets the user edit a first and last name inside a button form host. The nested NameEditionHolder
 * creates one fragment and exposes it as nestedFragment, and the companion createHolder returns a
 * new holder. onActivityCreated gets AccountDetailsViewModel, fills both inputs from its state and
 * watches nameUpdate. isValid checks the inputs and starts updateName, and a Value outcome later
 * ends the form through formHost.onFormDone.
 */
package com.elletra.app.feature.extra.account.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.binding.NameEditionBinding
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.common.Value
import com.elletra.app.feature.utils.ui.form.BindingFragment
import com.elletra.app.feature.utils.ui.form.ButtonFormFragment
import com.xitaso.elletra.R

class NameEditionFragment : BindingFragment<NameEditionBinding>() {

    /**
     * Stays null until onActivityCreated stores it, so a call to isValid before then runs the
     * checks but skips updateName.
     */
    private var viewModel: AccountDetailsViewModel? = null

    override fun setupBinding(binding: NameEditionBinding) {
    }

    /**
     * Checks the first name, then the last name, and stops at the first one that is null or only
     * whitespace, flagging only that input. Every path returns false, so the form ends only when
     * the nameUpdate observer receives a Value.
     */
    override fun isValid(): Boolean {
        val firstName = binding?.firstNameInput?.text?.toString()
        if (firstName.isNullOrBlank()) {
            binding?.firstNameInput?.error = ""
            return false
        }
        val lastName = binding?.lastNameInput?.text?.toString()
        if (lastName.isNullOrBlank()) {
            binding?.lastNameInput?.error = ""
            return false
        }
        viewModel?.updateName(firstName, lastName)
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = createViewModel(AccountDetailsViewModel::class, requireActivity())
        // Each state emission overwrites both inputs, replacing whatever the user had typed.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            binding?.firstNameInput?.setText(it.firstName)
            binding?.lastNameInput?.setText(it.lastName)
        })
        // FloatOutcome shows the progress bar. Value hides it and ends the form. Failure hides it
        // and shows the message in a long Snackbar, which is skipped if the fragment has no view.
        viewModel.nameUpdate.observe(viewLifecycleOwner, Observer {
            when (it) {
                // shows the progress bar
                is FloatOutcome -> binding?.progressBar?.let { bar -> bar.isVisible = true }
                is Value -> {
                    // hides the progress bar
                    binding?.progressBar?.let { bar -> bar.isGone = true }
                    formHost.onFormDone()
                }
                is Failure -> {
                    binding?.progressBar?.let { bar -> bar.isGone = true }
                    view?.let { rootView ->
                        Snackbar.make(rootView, it.message, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        })
        // Assigned only after both observers are registered, so an update can only start once its
        // result is being watched.
        this.viewModel = viewModel
    }

    override fun getTitle(context: Context): CharSequence? {
        return context.getString(R.string.label_user_full_name)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): NameEditionBinding {
        // Logged on every binding creation, not once per fragment instance.
        analytics.logEvent(AnalyticsEvent.NameEditionShown())
        return NameEditionBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Builds its nested fragment once, when the holder is constructed, and the getter returns that
     * same instance every time.
     */
    class NameEditionHolder : ButtonFormFragment() {

        private val fragment =
            NameEditionFragment()

        override val nestedFragment: NameEditionFragment get() = fragment

    }

    companion object {

        fun createHolder(): NameEditionHolder =
            NameEditionHolder()

    }

}
