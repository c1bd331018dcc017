/*
 * Creates the ChargingSessionsHistoryService for Koin from the plain SelravelClient. Several
 * sibling definitions resolve the SelravelOAuthClient instead.
 */
package com.elletra.app.base

import com.elletra.selravel.SelravelClient
import com.elletra.sessions.ChargingSessionsHistoryService
import com.elletra.sessions.selravel.usingSelravel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionsDefinition : (Scope, DefinitionParameters) -> ChargingSessionsHistoryService {

    /**
     * Session history depends only on the Selravel client; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChargingSessionsHistoryService {
        // Resolution fails here if no SelravelClient is registered in the scope.
        val selravelService: SelravelClient = scope.get()
        return ChargingSessionsHistoryService.usingSelravel(selravelService)
    }
}
