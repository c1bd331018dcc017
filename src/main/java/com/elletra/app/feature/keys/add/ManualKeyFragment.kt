/*
 * Lets the user type a charging key into two text fields and submits them as an EvcoIdInstance
 * through AddChargingKeyViewModel. The first field moves focus onward once it reaches its length
 * limit, and both fields force upper case. Submitting checks each field in turn and stops at the
 * first blank one. The view model is created when the binding is ready, and its result decides
 * whether an error message is shown or registerWithHost is called.
 */
package com.elletra.app.feature.keys.add

import android.os.Parcelable
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.model.EvcoIdInstance
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.AddChargingKeyBinding
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.xitaso.elletra.R

class ManualKeyFragment : BaseBindingFragment<AddChargingKeyBinding, Parcelable>() {

    private var viewModel: AddChargingKeyViewModel? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): AddChargingKeyBinding {
        analytics.logEvent(AnalyticsEvent.ChargingKeyActivationShown(AnalyticsEvent.ChargingKeyActivationShown.ActivationMethod.MANUALLY_TYPING))
        return AddChargingKeyBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: AddChargingKeyBinding) {
        super.onBindingCreated(binding)
        binding.setFragment(this)
        binding.setLifecycleOwner(this)

        binding.inputTextChargingKey1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The limit is looked up on every change from the field's current filters, so only
                // the first LengthFilter counts and a field without one never moves focus
                // automatically.
                val maxLength = binding.inputTextChargingKey1
                        .filters
                        .asSequence()
                        .filterIsInstance(InputFilter.LengthFilter::class.java)
                        .firstOrNull()

                // Move on to the next field once the first one is full
                if (maxLength != null && p0?.length == maxLength.max)
                    // For example, with a limit of 4, typing the fourth character moves focus to
                    // the next field to the right.
                    binding.inputTextChargingKey1.focusSearch(View.FOCUS_RIGHT).requestFocus()
            }

            // Required functions
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The existing filters are kept and AllCaps is appended, so the length limit still applies
        // alongside upper-casing.
        binding.inputTextChargingKey1.filters = binding.inputTextChargingKey1.filters + InputFilter.AllCaps()
        binding.inputTextChargingKey2.filters = binding.inputTextChargingKey2.filters + InputFilter.AllCaps()

        val viewModel = createViewModel(AddChargingKeyViewModel::class)
        observeLoading(viewModel.loading)
        with(viewModel) {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
            // messages are not shown on a torn-down view.
            result.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is Failure -> showMessage(it.message)
                    is EmptySuccess -> registerWithHost()
                    else -> Unit
                }
            })
        }
        // Stored only after the observers are attached; until then submitKeys does nothing because
        // the field is still null.
        this.viewModel = viewModel
    }

    fun closeScreen() {
        activity?.finish()
    }

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_charging_key_activation)
    }

    fun submitKeys() {
        // Surrounding whitespace is trimmed before the check, so an input of only spaces counts as
        // blank and gets the obligatory-field error.
        val key1 = binding?.inputTextChargingKey1?.text?.toString()?.trim()
        if (key1.isNullOrBlank()) {
            binding?.inputTextChargingKey1?.error = getString(R.string.error_field_obligatory)
            return
        }
        // The first field's error is cleared as soon as it passes, even if the second field then
        // fails.
        binding?.inputTextChargingKey1?.error = null

        val key2 = binding?.inputTextChargingKey2?.text?.toString()?.trim()
        if (key2.isNullOrBlank()) {
            binding?.inputTextChargingKey2?.error = getString(R.string.error_field_obligatory)
            return
        }
        binding?.inputTextChargingKey2?.error = null

        // Both keys are non-blank trimmed strings here, because each blank case returned above.
        viewModel?.addChargingKey(EvcoIdInstance(key1, key2))
    }
}
