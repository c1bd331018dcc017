package com.elletra.payment

import app.payment.PaymentMethod2

interface RemotePaymentMethodsSource {

    suspend fun fetchPaymentMethods(): List<PaymentMethod2>

    suspend fun setDefaultPaymentMethod(paymentMethod: PaymentMethod2)

    suspend fun removePaymentMethod(paymentMethod: PaymentMethod2)

}
