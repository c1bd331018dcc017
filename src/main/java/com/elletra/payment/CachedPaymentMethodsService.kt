/*
 * Serves payment methods cache-first. Each refresh hands the locally stored list to offerIfEmpty,
 * fetches from the remote source, saves that result locally and publishes it. The conflated
 * broadcast channel keeps only the latest list for collectors. Removing a method or setting the
 * default calls the remote source first, then refreshes.
 */
package com.elletra.payment

import app.payment.PaymentMethod
import com.elletra.utils.offerIfEmpty
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

abstract class CachedPaymentMethodsService : PaymentMethodsService {

    abstract val localSource: LocalPaymentMethodsSource
    abstract val remoteSource: RemotePaymentMethodsSource

    private val channel = ConflatedBroadcastChannel<List<PaymentMethod>>()

    override val paymentMethodsFlow: Flow<List<PaymentMethod>> = channel.asFlow()

    override suspend fun removePaymentMethod(paymentMethod: PaymentMethod) {
        remoteSource.removePaymentMethod(paymentMethod)
        requestPaymentMethodsUpdate()
    }

    override suspend fun requestPaymentMethodsUpdate() {

        // If the remote fetch throws, the cached list may already be offered, but nothing new is
        // saved or published.
        val cached = localSource.loadPaymentMethods()
        channel.offerIfEmpty(cached)

        val paymentMethods = remoteSource.fetchPaymentMethods()
        localSource.savePaymentMethods(paymentMethods)
        channel.offer(paymentMethods)

    }

    override suspend fun setDefaultPaymentMethod(paymentMethod: PaymentMethod) {

        remoteSource.setDefaultPaymentMethod(paymentMethod)
        requestPaymentMethodsUpdate()

    }
}
