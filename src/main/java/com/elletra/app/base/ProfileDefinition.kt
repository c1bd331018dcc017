package com.elletra.app.base

import subscription.SubscriptionService
import app.subscription.selravel.usingSelravel
import com.elletra.selravel.SelravelOAuthClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileDefinition : (Scope, DefinitionParameters) -> SubscriptionService {

    /**
     * The subscription service needs only the Selravel client from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SubscriptionService.usingSelravel(scope.get<SelravelOAuthClient>())
}
