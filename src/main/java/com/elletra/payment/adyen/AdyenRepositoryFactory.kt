package com.elletra.payment.adyen

import com.elletra.selravel.SelravelClient2
import com.elletra.utils.LocaleProvider

object AdyenRepositoryFactory {

    /**
     * The channel is always "Android" for repositories made here.
     */
    fun create(selravelClient: SelravelClient2, userLocaleProvider: LocaleProvider): AdyenRepository =
        AdyenRepositoryImpl("Android", selravelClient, userLocaleProvider)
}
