package com.elletra.payment

import app.payment.PaymentMethod2
import kotlinx.coroutines.flow.Flow

interface PaymentMethodsService {

    val paymentMethodsFlow: Flow<List<PaymentMethod2>>

    suspend fun requestPaymentMethodsUpdate()

    suspend fun setDefaultPaymentMethod(paymentMethod: PaymentMethod2)

    suspend fun removePaymentMethod(paymentMethod: PaymentMethod2)

}
