/*
 * Contract for saving and loading the locally kept payment method list.
 */
package com.elletra.payment

import app.payment.PaymentMethod

interface LocalPaymentMethodsSource {

    suspend fun savePaymentMethods(paymentMethods: List<PaymentMethod>)

    suspend fun loadPaymentMethods(): List<PaymentMethod>

}
