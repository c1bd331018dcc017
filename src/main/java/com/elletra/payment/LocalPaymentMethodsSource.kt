package com.elletra.payment

import app.payment.PaymentMethod2

interface LocalPaymentMethodsSource {

    suspend fun savePaymentMethods(paymentMethods: List<PaymentMethod2>)

    suspend fun loadPaymentMethods(): List<PaymentMethod2>

}
