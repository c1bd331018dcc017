/*
 * Supplies the data source that AdyenRepositoryWithSource forwards calls to, combining the
 * channel, a service created from the client and the shopper locale provider.
 */
package com.elletra.payment.adyen

import com.elletra.payment.adyen.selravel.SelravelAdyenAdditionRepository
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.payment.AdyenAddingInterface
import com.elletra.utils.LocaleProvider

/**
 * All calls go through the dataSource built from selravelClient's adding interface.
 */
class AdyenRepositoryImpl(val channel: String, selravelClient: SelravelOAuthClient, shopperLocaleProvider: LocaleProvider) :
    AdyenRepositoryWithSource {

    /**
     * Built once at construction, so all calls share one service.
     */
    override val dataSource: AdyenRemoteSource = SelravelAdyenAdditionRepository(
        channel, selravelClient.getSelravelClient().createService(AdyenAddingInterface::class), shopperLocaleProvider
    )
}
