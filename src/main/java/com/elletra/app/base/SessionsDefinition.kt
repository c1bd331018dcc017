package com.elletra.app.base

import com.elletra.selravel.SelravelClient2
import com.elletra.sessions.ChargingSessionsHistoryService
import com.elletra.sessions.selravel.usingPersik
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object SessionsDefinition : (Scope, DefinitionParameters) -> ChargingSessionsHistoryService {

    /**
     * Session history depends only on the Selravel client; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChargingSessionsHistoryService {
        val selravelService: SelravelClient2 = scope.get()
        return ChargingSessionsHistoryService.usingPersik(selravelService)
    }
}
