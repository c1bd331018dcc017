/*
 * Wires the cached payment service to concrete sources. A payment database on the given SQL driver
 * backs the local store. A service for the user payment methods interface, created from the OAuth
 * client's underlying client, backs the remote repository.
 */
package com.elletra.payment

import com.elletra.payment.adyen.selravel.SelravelUserPaymentMethodsRepository
import com.elletra.payment.store.PaymentDatabase
import com.elletra.payment.store.PaymentMethodStoreImpl
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.user.SelravelUserPaymentMethodsInterface
import com.squareup.sqldelight.db.SqlDriver

class CachedPaymentMethodsServiceImpl(
        selravelClient: SelravelOAuthClient,
        sqlDriver: SqlDriver
) : CachedPaymentMethodsService() {

    /**
     * Declared before localSource because properties initialise in order and the store needs these
     * queries.
     */
    private val database = PaymentDatabase(sqlDriver)

    override val localSource: LocalPaymentMethodsSource =
            PaymentMethodStoreImpl(database.paymentMethodQueries)
    override val remoteSource: RemotePaymentMethodsSource = SelravelUserPaymentMethodsRepository(
            selravelClient.getSelravelClient().createService(SelravelUserPaymentMethodsInterface::class)
    )

}
