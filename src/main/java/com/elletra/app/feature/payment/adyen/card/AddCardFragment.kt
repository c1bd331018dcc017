/*
 * Screen for adding a card through Adyen's card component, built on the generic
 * AdyenComponentFragment. Its overrides give the base class four things: the inflated binding, a
 * CardComponent configured from CheckoutConfig and the PaymentMethod, the CardPaymentHandler view
 * model, and the attachment of the component to the card view. The confirm button hands submission
 * to that view model, together with the fragment's returnUrl and redirectHandler.
 */
package com.elletra.app.feature.payment.adyen.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.adyen.checkout.base.PaymentComponentState
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardConfiguration
import com.elletra.app.binding.AdyenAddCardBinding as FragmentAdyenAddCardBinding
import com.elletra.app.config.CheckoutConfig
import com.elletra.app.feature.payment.adyen.AdyenComponentFragment
import com.xitaso.elletra.R

class AddCardFragment :
    AdyenComponentFragment<FragmentAdyenAddCardBinding, PaymentComponentState<*>, CardPaymentHandler, CardComponent>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAdyenAddCardBinding = FragmentAdyenAddCardBinding.inflate(inflater, container, attachToRoot)

    override fun createComponent(
        adyenSpecsProvider: CheckoutConfig,
        paymentMethodInfo: PaymentMethod
    ): CardComponent {
        // The client key and environment come from CheckoutConfig. The store-payment toggle is
        // hidden.
        val configuration = CardConfiguration
            .Builder(requireContext(), adyenSpecsProvider.clientKey)
            .setEnvironment(adyenSpecsProvider.environment)
            .setShowStorePaymentField(false)
            .build()

        return CardComponent.PROVIDER.get(this, paymentMethodInfo, configuration)
    }

    override fun createViewModel(): CardPaymentHandler = createViewModel(CardPaymentHandler::class)

    override fun bindView(binding: FragmentAdyenAddCardBinding) {
        binding.confirmButton.setOnClickListener {
            // If redirectHandler is still null when the button is tapped, the !! throws.
            viewModel?.submitPaymentResult(returnUrl, redirectHandler!!)
        }
    }

    override fun attachComponent(component: CardComponent) {
        // If the binding or cardView is null, nothing is attached.
        binding?.cardView?.attach(component, viewLifecycleOwner)
    }

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_add_payment_card)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
