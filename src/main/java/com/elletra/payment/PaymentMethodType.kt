/*
 * Maps each supported payment method to the Adyen type name that identifies it.
 */
package com.elletra.payment

enum class PaymentMethodType(val source: PaymentSource) {

    PAYPAL(AdyenSource("paypal")),
    CARD(AdyenSource("scheme")),
    SEPA(AdyenSource("sepadirectdebit")),
    SOFORT(AdyenSource("directEbanking")),
    IDEAL(AdyenSource("ideal"))

}
