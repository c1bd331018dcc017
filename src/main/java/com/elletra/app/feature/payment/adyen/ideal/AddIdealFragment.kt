/*
 * Screen for adding an iDEAL payment method through Adyen's iDEAL component, on the same generic
 * base fragment as the card screen. Its overrides supply the binding, an IdealComponent built from
 * the PaymentMethod and the CheckoutConfig environment, the IdealPaymentHandler view model, and
 * the attachment to the bank spinner. The submit button forwards to the view model with returnUrl
 * and redirectHandler.
 */
package com.elletra.app.feature.payment.adyen.ideal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.adyen.checkout.base.PaymentComponentState
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.adyen.checkout.ideal.IdealComponent
import com.adyen.checkout.ideal.IdealConfiguration
import com.elletra.app.binding.AdyenIdealBinding as FragmentAdyenAddIdealBinding
import com.elletra.app.config.CheckoutConfig
import com.elletra.app.feature.payment.adyen.AdyenComponentFragment

class AddIdealFragment :
    AdyenComponentFragment<FragmentAdyenAddIdealBinding, PaymentComponentState<*>, IdealPaymentHandler, IdealComponent>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAdyenAddIdealBinding = FragmentAdyenAddIdealBinding.inflate(inflater, container, attachToRoot)

    override fun createComponent(
        adyenSpecsProvider: CheckoutConfig,
        paymentMethodInfo: PaymentMethod
    ): IdealComponent {
        // Unlike the card configuration, no client key is passed here; only the context and
        // environment are set.
        val configuration = IdealConfiguration
            .Builder(requireContext())
            .setEnvironment(adyenSpecsProvider.environment)
            .build()

        return IdealComponent.PROVIDER.get(this, paymentMethodInfo, configuration)
    }

    override fun createViewModel(): IdealPaymentHandler = createViewModel(IdealPaymentHandler::class)

    override fun bindView(binding: FragmentAdyenAddIdealBinding) {
        binding.submitButton.setOnClickListener {
            // If redirectHandler is still null when submit is tapped, the !! throws.
            viewModel?.submitPaymentResult(returnUrl, redirectHandler!!)
        }
    }

    override fun attachComponent(component: IdealComponent) {
        // If the binding or idealSpinner is null, nothing is attached.
        binding?.idealSpinner?.attach(component, viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
