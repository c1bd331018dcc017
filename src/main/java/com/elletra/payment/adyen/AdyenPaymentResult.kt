/*
 * Pairs an outcome status with the raw response JSON, from which an action is parsed.
 */
package com.elletra.payment.adyen

import com.adyen.checkout.base.model.payments.response.Action

import org.json.JSONObject

class AdyenPaymentResult(val status: Status, private val rawAdyenResponse: String) {

    enum class Status { SUCCESS, ACTION, REFUSED }

    /**
     * Reparsed on each read; null when the response has no action object.
     */
    val action get() = rawAdyenResponse
        .let(::JSONObject).optJSONObject("action")
        ?.let(Action.SERIALIZER::deserialize)
}
