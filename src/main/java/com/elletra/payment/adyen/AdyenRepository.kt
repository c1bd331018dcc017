/*
 * Suspending payment operations that take typed parameters, leaving the building of JSON requests
 * to implementations.
 */
package com.elletra.payment.adyen

import com.adyen.checkout.base.model.PaymentMethodsApiResponse

interface AdyenRepository {
    suspend fun fetchPaymentMethods(): PaymentMethodsApiResponse
    suspend fun submitPaymentDetails(parameters: AdyenPaymentDetailsParameters): AdyenPaymentResult
    suspend fun addPayment(parameters: AdyenAddPaymentParameters): AdyenPaymentResult
}
