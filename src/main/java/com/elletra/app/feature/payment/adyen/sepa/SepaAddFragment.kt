/*
 * Shows Adyen's SEPA input component for adding a payment method, and submits it when the user
 * confirms. It fills in the hooks of AdyenComponentFragment: the layout binding, a SepaComponent
 * set to the checkout environment, the SepaPaymentDetailsBuilder view model, and attaching the
 * component to the layout's SEPA view.
 */
package com.elletra.app.feature.payment.adyen.sepa

import android.view.LayoutInflater
import android.view.ViewGroup
import com.adyen.checkout.base.PaymentComponentState
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.adyen.checkout.sepa.SepaComponent
import com.adyen.checkout.sepa.SepaConfiguration
import com.elletra.app.binding.FragmentAdyenAddSepaBinding
import com.elletra.app.config.CheckoutConfig
import com.elletra.app.feature.payment.adyen.AdyenComponentFragment

class SepaAddFragment(): AdyenComponentFragment<FragmentAdyenAddSepaBinding, PaymentComponentState<*>, SepaPaymentDetailsBuilder, SepaComponent>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAdyenAddSepaBinding = FragmentAdyenAddSepaBinding.inflate(inflater, container, attachToParent)

    /**
     * Only the environment from CheckoutConfig is used. PROVIDER.get with this fragment scopes the
     * component to the fragment.
     */
    override fun createComponent(adyenSpecsProvider: CheckoutConfig, paymentMethodInfo: PaymentMethod): SepaComponent {
        val configuration = SepaConfiguration.Builder(requireContext())
            .setEnvironment(adyenSpecsProvider.environment)
            .build()

        return SepaComponent.PROVIDER.get(this, paymentMethodInfo, configuration)
    }

    override fun createViewModel(): SepaPaymentDetailsBuilder = createViewModel(SepaPaymentDetailsBuilder::class)

    /**
     * redirectHandler must be non-null when the button is tapped, because !! throws otherwise. If
     * viewModel is null, the tap does nothing.
     */
    override fun bindView(binding: FragmentAdyenAddSepaBinding) {
        binding.confirmButton.setOnClickListener {
            viewModel?.submitPaymentResult(returnUrl, redirectHandler!!)
        }
    }

    /**
     * Uses viewLifecycleOwner, so the view stops observing the component when the fragment's view
     * is destroyed. Nothing is attached while binding is null.
     */
    override fun attachComponent(component: SepaComponent) {
        binding?.sepaView?.attach(component, viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
