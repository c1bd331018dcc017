/*
 * Turns typed parameters into JSON request bodies and passes each call to dataSource, so
 * implementers only supply the source.
 */
package com.elletra.payment.adyen

import org.json.JSONObject

interface AdyenRepositoryWithSource : AdyenRepository {

    val dataSource: AdyenRemoteSource

    override suspend fun fetchPaymentMethods() = dataSource.fetchPaymentMethods()

    override suspend fun submitPaymentDetails(parameters: AdyenPaymentDetailsParameters) =
        dataSource.submitPaymentDetails(JSONObject().apply {
            // org.json drops the key when paymentData is null.
            put("paymentData", parameters.paymentData)
            put("details", parameters.details)
        })

    override suspend fun addPayment(parameters: AdyenAddPaymentParameters) =
        dataSource.addPayment(JSONObject().apply {
            // Throws JSONException if rawPaymentData is not a JSON object.
            put("paymentMethod", JSONObject(parameters.rawPaymentData))
            put("returnUrl", parameters.redirectUrl)
        })
}
