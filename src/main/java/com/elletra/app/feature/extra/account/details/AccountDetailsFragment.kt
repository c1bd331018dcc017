/*
 * Shows the user's account details and lets them edit addresses, phone, name and password and
 * toggle OEM data sharing. Once the activity exists, it creates a view model with the hosting
 * activity and observes its state, summary and OEM sharing streams, writing each value into the
 * binding. The checkbox sends user toggles to the view model, which publishes checked and visible
 * state back through LiveData. Edit actions either start an address editing activity or show a
 * dialog fragment in the child fragment manager.
 */
package com.elletra.app.feature.extra.account.details

import android.os.Parcelable
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentAccountDetailsBinding
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.extra.account.details.address.billing.startBillingAddressEditionActivity
import com.elletra.app.feature.extra.account.details.address.delivery.startDeliveryAddressEditionActivity
import com.elletra.utils.android.view.copyToClipboard
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

internal class AccountDetailsFragment : BaseBindingFragment<FragmentAccountDetailsBinding, Parcelable>() {

    /**
     * Resolved lazily through Koin on first use, which happens inside the state observer.
     */
    private val addressFormatter by inject<AddressFormatter>()

    override fun onBindingCreated(binding: FragmentAccountDetailsBinding) {
        binding.fragment = this
        binding.lifecycleOwner = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.statusText?.let {
            // Lets links inside the status text respond to taps instead of showing as plain text.
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        val viewModel = createViewModel(AccountDetailsViewModel::class, requireActivity())

        // Each state update rewrites every section, and missing fields fall back to placeholders.
        observeLiveData(viewModel.state) { details ->
            binding?.setPhone(details.evcoId)
            binding?.setEmail(details.email.value)
            binding?.setCardClickListener(View.OnClickListener { view ->
                view.context.copyToClipboard(details.evcoId, R.string.alert_text_copied)
            })
            binding?.sectionFive?.let {
                // Null names become empty strings, so a user with neither name shows a single
                // space.
                it.setEntries("${details.firstName ?: ""} ${details.lastName ?: ""}")
            }
            binding?.sectionFour?.let {
                it.setEntries(details.phone ?: getString(R.string.label_placeholder_user_details_information_not_provided))
            }
            // A null billing address, or one that formats to no lines, shows the single
            // not-provided placeholder line instead.
            val billingAddresses = details.billingAddress?.let {
                addressFormatter.formatAddressLines(it)
            }.orEmpty().ifEmpty { listOf(getString(R.string.label_placeholder_user_details_information_not_provided)) }
            binding?.sectionOne?.setEntries(*(billingAddresses.toTypedArray()))
            val deliveryAddresses = details.deliveryAddress?.let {
                addressFormatter.formatAddressLines(it)
            }.orEmpty().ifEmpty { listOf(getString(R.string.label_placeholder_user_details_information_not_provided)) }
            binding?.sectionTwo?.setEntries(*(deliveryAddresses.toTypedArray()))
            // This and the oemSharing observer both set the checkbox, and whichever emits last
            // decides what is shown.
            binding?.setChecked(details.userSharingOemData)
        }

        binding?.checkBox?.let {
            it.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onUserToggleOEMSharing(isChecked)
            }
        }

        observeEvents(viewModel.oemSharingUpdate)

        observeLiveData(viewModel.summary) {
            binding?.setSummary(it)
        }

        observeLiveData(viewModel.oemSharing) {
            binding?.setChecked(it)
        }

        observeLiveData(viewModel.oemSharingEnabled) {
            binding?.setVisible(it)
        }
    }

    fun openDeliveryAddress() {
        context?.startDeliveryAddressEditionActivity()
    }

    fun openBillingAddress() {
        context?.startBillingAddressEditionActivity()
    }

    fun openDialog() {
        // The phone dialog holder is built directly, while the name and password dialogs use
        // createHolder; all three are shown with a null tag.
        PhoneEditionFragment.PhoneEditionHolder().show(childFragmentManager, null)
    }

    fun openEditDialog() {
        NameEditionFragment.createHolder().show(childFragmentManager, null)
    }

    fun openSecondEditDialog() {
        PasswordEditionFragment.createHolder().show(childFragmentManager, null)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAccountDetailsBinding {
        return FragmentAccountDetailsBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(AnalyticsEvent.AccountDetailsShown())
    }

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.title_account_details)

}
