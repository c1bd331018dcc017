/*
 * Input for submitting payment details: optional payment data and a details object.
 */
package com.elletra.payment.adyen

import org.json.JSONObject

data class AdyenPaymentDetailsParameters(val paymentData: String?, val details: JSONObject)
