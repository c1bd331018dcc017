package com.elletra.app.base

import app.bills.BillsService
import app.selravel.bills.usingSelravel
import com.elletra.selravel.SelravelClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BookingDefinition : (Scope, DefinitionParameters) -> BillsService {

    /**
     * Bills are read through the Selravel client only; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BillsService =
        BillsService.usingSelravel(scope.get<SelravelClient>())
}
