/*
 * Turns the SEPA component's state into the parameters for adding the payment method.
 */
package com.elletra.app.feature.payment.adyen.sepa

import com.adyen.checkout.base.PaymentComponentState
import com.adyen.checkout.base.model.payments.request.PaymentMethodDetails
import com.elletra.app.feature.payment.adyen.AdyenAdditionViewModel
import com.elletra.payment.adyen.AdyenAddPaymentParameters

class SepaPaymentDetailsBuilder() : AdyenAdditionViewModel<PaymentComponentState<*>>() {


    /**
     * Returns null when the state is invalid or has no payment method. Otherwise it serializes the
     * method details to a JSON string and pairs that string with the return URL.
     */
    override fun createPaymentRequest(
        returnUrl: String,
        componentState: PaymentComponentState<*>
    ): AdyenAddPaymentParameters? {
        if (!componentState.isValid) return null
        val details = componentState.data.paymentMethod?.let {
            PaymentMethodDetails.SERIALIZER.serialize(it).toString()
        }

        return details?.let { AdyenAddPaymentParameters(it, returnUrl) }
    }
}
