/*
 * Builds the ChargingSessionService for Koin: a SelravelClient and a StationHistoryService are
 * resolved from the scope and handed to the Selravel factory, while the definition parameters go
 * unused.
 */
package com.elletra.app.base

import com.elletra.selravel.SelravelClient
import com.elletra.sessions.StationHistoryService
import app.session.selravel.usingSelravel
import charging.session.ChargingSessionService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountDefinition : (Scope, DefinitionParameters) -> ChargingSessionService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChargingSessionService {
        val selravel: SelravelClient = scope.get()
        val history: StationHistoryService = scope.get()
        return ChargingSessionService.usingSelravel(selravel, history)
    }
}
