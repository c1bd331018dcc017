/*
 * Contract for a payment method list published as a flow, with suspend calls to refresh it, change
 * the default, or remove a method.
 */
package com.elletra.payment

import app.payment.PaymentMethod
import kotlinx.coroutines.flow.Flow

interface PaymentMethodsService {

    val paymentMethodsFlow: Flow<List<PaymentMethod>>

    suspend fun requestPaymentMethodsUpdate()

    suspend fun setDefaultPaymentMethod(paymentMethod: PaymentMethod)

    suspend fun removePaymentMethod(paymentMethod: PaymentMethod)

}
