/*
 * Sealed base for payment methods offered for selection; each one carries its PaymentMethodType.
 */
package com.elletra.app.feature.payment.addition

import com.elletra.payment.PaymentMethodType

sealed class SelectablePaymentMethod(val paymentMethod: PaymentMethodType) {
}
