/*
 * Receives action results: the handler, optional paymentData and the details JSON.
 */
package com.elletra.app.feature.payment.adyen.action

import org.json.JSONObject

interface DetailsCallback {
    fun onDetails(actionHandler: ActionHandler, paymentData: String?, details: JSONObject)
}
