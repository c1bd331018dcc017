/*
 * Builds the PaymentMethodsService for Koin by resolving a Context and the OAuth Selravel client
 * from the scope and handing both to PaymentServiceFactory. The parameters go unused, so each
 * build depends only on the scope.
 */
package com.elletra.app.base

import android.content.Context
import com.elletra.payment.PaymentMethodsService
import com.elletra.payment.PaymentServiceFactory
import com.elletra.selravel.SelravelOAuthClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentDefinition : (Scope, DefinitionParameters) -> PaymentMethodsService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentMethodsService {
        val application: Context = scope.get()
        val service: SelravelOAuthClient = scope.get()
        return PaymentServiceFactory.createPaymentService(application, service)
    }
}
