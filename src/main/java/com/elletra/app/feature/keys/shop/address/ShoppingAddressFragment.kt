/*
 * Shows the user's delivery and billing addresses on a shopping screen, and opens the matching
 * edit screen when one is tapped. onBindingCreated sets two click listeners on the binding. It
 * then creates an AccountDetailsViewModel and observes its state for as long as the view lives.
 * Each state has its addresses turned into lines by the injected AddressFormatter, and those lines
 * are pushed into two entry views.
 */
package com.elletra.app.feature.keys.shop.address

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.ShoppingAddressBinding
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.extra.account.details.AccountDetailsViewModel
import com.elletra.app.feature.extra.account.details.address.billing.startBillingAddressEditionActivity
import com.elletra.app.feature.extra.account.details.address.delivery.startDeliveryAddressEditionActivity
import org.koin.android.ext.android.inject

class ShoppingAddressFragment : BaseBindingFragment<ShoppingAddressBinding, Parcelable>() {

    private val viewModel: AddressFormatter by inject()

    /**
     * Does nothing if the fragment has no context, for example when it is detached.
     */
    private val billingClickListener = View.OnClickListener {
        context?.let {
            it.startBillingAddressEditionActivity()
        }
    }
    private val deliveryClickListener = View.OnClickListener {
        context?.let {
            it.startDeliveryAddressEditionActivity()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ShoppingAddressBinding {
        return ShoppingAddressBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: ShoppingAddressBinding) {
        super.onBindingCreated(binding)

        binding.setOnAddressClick(billingClickListener)
        // The delivery listener fills the payment click slot, matching paymentInfo below, which
        // shows the delivery address.
        binding.setOnPaymentClick(deliveryClickListener)

        val userDataViewModel = createViewModel(AccountDetailsViewModel::class)

        // Observing with viewLifecycleOwner ends updates when the view is destroyed. A null
        // address skips its let block, so that view keeps whatever entries it showed before.
        userDataViewModel.state.observe(viewLifecycleOwner, Observer { userDetails ->
            userDetails.deliveryAddress?.let { address ->
                val information = viewModel.formatAddressLines(address)
                // The spread operator passes the formatted lines as the vararg entries, in list
                // order.
                binding.paymentInfo.setEntries(*information.toTypedArray())
            }
            userDetails.billingAddress?.let { address ->
                val information = viewModel.formatAddressLines(address)
                binding.addressInfo.setEntries(*information.toTypedArray())
            }
        })
    }
}
