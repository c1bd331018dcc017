package com.elletra.app.base

import com.elletra.selravel.SelravelClient2
import com.elletra.sessions.StationHistoryService
import app.domain.session.persik.usingPersik
import charging.session.ChargingSessionService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object AccountDefinition : (Scope, DefinitionParameters) -> ChargingSessionService {

    /**
     * Needs StationHistoryService, so the session connector definition must be registered in the
     * same scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChargingSessionService {
        val selravel: SelravelClient2 = scope.get()
        val history: StationHistoryService = scope.get()
        return ChargingSessionService.usingPersik(selravel, history)
    }
}
