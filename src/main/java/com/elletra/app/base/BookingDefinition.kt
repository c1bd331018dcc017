package com.elletra.app.base

import app.bills.BillsService
import app.domain.bills.persik.usingPersik
import com.elletra.selravel.SelravelClient2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object BookingDefinition : (Scope, DefinitionParameters) -> BillsService {

    /**
     * Bills are read through the Selravel client only; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BillsService =
        BillsService.usingPersik(scope.get<SelravelClient2>())
}
