/*
 * Pairs a selectable payment method type with the Adyen payment method data offered for it.
 */
package com.elletra.app.feature.payment.addition

import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.elletra.payment.PaymentMethodType

class AdyenSelectableMethod(paymentMethod: PaymentMethodType, val adyenData: PaymentMethod) :
    SelectablePaymentMethod(
        paymentMethod
    ) {
}
