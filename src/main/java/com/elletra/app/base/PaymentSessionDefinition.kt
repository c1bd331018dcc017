package com.elletra.app.base

import com.elletra.payment.adyen.AdyenRepository
import com.elletra.payment.adyen.AdyenRepositoryFactory
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.utils.LocaleProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentSessionDefinition : (Scope, DefinitionParameters) -> AdyenRepository {

    /**
     * Needs a LocaleProvider alongside the Selravel client; without one registered, creating the
     * Adyen repository fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdyenRepository {
        val selravel: SelravelOAuthClient = scope.get()
        val locale: LocaleProvider = scope.get()
        return AdyenRepositoryFactory.create(selravel, locale)
    }
}
