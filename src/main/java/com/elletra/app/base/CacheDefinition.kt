/*
 * Supplies the OrderRepository to Koin by resolving the SelravelClient from the scope and passing
 * it to the Selravel order factory; if no client is registered, resolution fails.
 */
package com.elletra.app.base

import app.selravel.order.OrderRepository
import app.selravel.order.usingSelravel
import com.elletra.selravel.SelravelClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CacheDefinition : (Scope, DefinitionParameters) -> OrderRepository {

    /**
     * Orders come through the Selravel client only; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderRepository =
        OrderRepository.usingSelravel(scope.get<SelravelClient>())
}
