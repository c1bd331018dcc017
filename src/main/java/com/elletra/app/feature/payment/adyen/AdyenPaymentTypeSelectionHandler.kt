/*
 * Routes a chosen payment method to its Adyen addition flow. Card, SEPA and iDEAL open the
 * addition screen with the return URL. PayPal and Sofort are sent straight to the repository, and
 * the response goes to the callback. Any other type is silently ignored.
 */
package com.elletra.app.feature.payment.adyen

import android.content.Context
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.elletra.app.feature.payment.addition.AdyenSelectableMethod
import com.elletra.app.feature.payment.addition.SelectablePaymentMethod
import com.elletra.app.feature.payment.adyen.action.ResultCallback
import com.elletra.payment.PaymentMethodType
import com.elletra.payment.adyen.AdyenAddPaymentParameters
import com.elletra.payment.adyen.AdyenRepository

class AdyenPaymentTypeSelectionHandler(
    private val context: Context,
    private val returnUrl: String,
    private val adyenAdditionService: AdyenRepository,
    private val onAdyenPaymentResponseCallback: ResultCallback
) {
    /**
     * Must run in a coroutine; a selection that is not an AdyenSelectableMethod throws
     * IllegalArgumentException before its type is looked at.
     */
    suspend fun handlePaymentTypeSelection(selectedMethod: SelectablePaymentMethod) {
        if (selectedMethod !is AdyenSelectableMethod) {
            throw IllegalArgumentException("$selectedMethod is not a valid Adyen payment method")
        }

        when (selectedMethod.paymentMethod) {
            PaymentMethodType.CARD,
            PaymentMethodType.SEPA,
            PaymentMethodType.IDEAL -> context.startAdyenComponentAditionActivity(
                returnUrl,
                selectedMethod.adyenData
            )
            PaymentMethodType.PAYPAL,
            PaymentMethodType.SOFORT -> startRedirectAddition(selectedMethod.adyenData)
            else -> { }
        }
    }

    /**
     * Sends the serialized method as a string together with the return URL. If addPayment throws,
     * the callback is never called and the exception reaches the caller.
     */
    private suspend fun startRedirectAddition(selectedMethodInfo: PaymentMethod) {
        val paymentMethodString = PaymentMethod.SERIALIZER.serialize(selectedMethodInfo).toString()
        val params = AdyenAddPaymentParameters(paymentMethodString, returnUrl)
        val response = adyenAdditionService.addPayment(params)
        onAdyenPaymentResponseCallback.onResult(response)
    }
}
