/*
 * Lets the user edit a phone number inside a button form host. onActivityCreated gets
 * AccountDetailsViewModel, fills the input from its state and observes phoneUpdate. isValid starts
 * updatePhone when the input is not blank. PhoneEditionHolder wraps one instance of this fragment
 * for the host.
 */
package com.elletra.app.feature.extra.account.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.elletra.app.binding.FragmentPhoneEditionBinding
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.common.Value
import com.elletra.app.feature.utils.ui.form.BindingFragment
import com.elletra.app.feature.utils.ui.form.ButtonFormFragment

class PhoneEditionFragment : BindingFragment<FragmentPhoneEditionBinding>() {

    /**
     * Null until onActivityCreated stores it, and until then isValid skips updatePhone.
     */
    private var viewModel: AccountDetailsViewModel? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentPhoneEditionBinding {
        return FragmentPhoneEditionBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Only a blank check is made, and the text is passed on unchanged. Every path returns false,
     * so the form ends only when the phoneUpdate observer sees a Value.
     */
    override fun isValid(): Boolean {
        val phone = binding?.phoneInput?.text?.toString()
        if (phone.isNullOrBlank()) {
            binding?.phoneInput?.error = ""
            return false
        }
        viewModel?.updatePhone(phone)
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = createViewModel(AccountDetailsViewModel::class, requireActivity())
        // Each state emission replaces the input text with the stored phone.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            binding?.phoneInput?.setText(it.phone)
        })
        viewModel.phoneUpdate.observe(viewLifecycleOwner, Observer {
            // Any outcome other than FloatOutcome hides the progress bar. After that, Value also
            // ends the form and Failure also shows its message.
            when (it) {
                is FloatOutcome -> binding?.progressBar?.show()
                else -> binding?.progressBar?.hide()
            }
            if (it is Value) {
                formHost.onFormDone()
            }
            if (it is Failure) {
                showMessage(it.message)
            }
        })
        this.viewModel = viewModel
    }

    /**
     * Holds one nested fragment, created with the holder, and returns it on every access.
     */
    class PhoneEditionHolder : ButtonFormFragment() {

        private val fragment =
            PhoneEditionFragment()

        override val nestedFragment: PhoneEditionFragment get() = fragment

    }

}
