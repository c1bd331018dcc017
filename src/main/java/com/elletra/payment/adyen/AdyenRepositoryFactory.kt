/*
 * Builds a repository fixed to the "Android" channel from an OAuth client and a locale provider.
 */
package com.elletra.payment.adyen

import com.elletra.selravel.SelravelOAuthClient
import com.elletra.utils.LocaleProvider

object AdyenRepositoryFactory {

    fun create(selravelClient: SelravelOAuthClient, userLocaleProvider: LocaleProvider): AdyenRepository =
        AdyenRepositoryImpl("Android", selravelClient, userLocaleProvider)
}
