/*
 * Suspending remote calls that take prepared JSON request bodies and return payment methods or
 * payment results.
 */
package com.elletra.payment.adyen

import com.adyen.checkout.base.model.PaymentMethodsApiResponse

import org.json.JSONObject

interface AdyenRemoteSource {
    suspend fun fetchPaymentMethods(): PaymentMethodsApiResponse
    suspend fun submitPaymentDetails(details: JSONObject): AdyenPaymentResult
    suspend fun addPayment(payment: JSONObject): AdyenPaymentResult
}
