/*
 * Raw payment-method JSON text plus the return URL, used when adding a payment.
 */
package com.elletra.payment.adyen

data class AdyenAddPaymentParameters(val rawPaymentData: String, val redirectUrl: String)
