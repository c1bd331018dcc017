/*
 * Turns an iDEAL component state into the parameters for adding the payment method, or null when
 * the input is not usable.
 */
package com.elletra.app.feature.payment.adyen.ideal

import com.adyen.checkout.base.PaymentComponentState
import com.adyen.checkout.base.model.payments.request.PaymentMethodDetails
import com.elletra.app.feature.payment.adyen.AdyenAdditionViewModel
import com.elletra.payment.adyen.AdyenAddPaymentParameters

class IdealPaymentHandler : AdyenAdditionViewModel<PaymentComponentState<*>>() {

    override fun createPaymentRequest(
        returnUrl: String,
        componentState: PaymentComponentState<*>
    ): AdyenAddPaymentParameters? {
        // An invalid state stops here. A valid state with no paymentMethod also gives null below.
        if (!componentState.isValid) return null
        val paymentMethod = componentState.data.paymentMethod
        return if (paymentMethod != null) {
            // The selected method's details are serialized to a JSON string and paired with the
            // return URL.
            AdyenAddPaymentParameters(
                PaymentMethodDetails.SERIALIZER.serialize(paymentMethod).toString(),
                returnUrl
            )
        } else {
            null
        }
    }
}
