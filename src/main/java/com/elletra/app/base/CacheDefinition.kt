package com.elletra.app.base

import app.selravel.order.OrderRepository
import app.domain.order.usingPersik
import com.elletra.selravel.SelravelClient2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object CacheDefinition : (Scope, DefinitionParameters) -> OrderRepository {

    /**
     * Orders come through the Selravel client only; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderRepository =
        OrderRepository.usingPersik(scope.get<SelravelClient2>())
}
