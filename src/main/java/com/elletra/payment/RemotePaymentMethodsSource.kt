/*
 * Contract for the server side of payment methods: fetching the list, setting the default, and
 * removing a method.
 */
package com.elletra.payment

import app.payment.PaymentMethod

interface RemotePaymentMethodsSource {

    suspend fun fetchPaymentMethods(): List<PaymentMethod>

    suspend fun setDefaultPaymentMethod(paymentMethod: PaymentMethod)

    suspend fun removePaymentMethod(paymentMethod: PaymentMethod)

}
