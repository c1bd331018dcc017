/*
 * Passes the final Adyen payment result to a listener.
 */
package com.elletra.app.feature.payment.adyen.action

import com.elletra.payment.adyen.AdyenPaymentResult

interface ResultCallback {
    fun onResult(result: AdyenPaymentResult)
}
