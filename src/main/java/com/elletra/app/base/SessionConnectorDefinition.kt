/*
 * Provides a SQLite-backed StationHistoryService for Android, built from the Context in the scope.
 * AccountDefinition asks for this same type when it builds the ChargingSessionService.
 */
package com.elletra.app.base

import android.content.Context
import com.elletra.connector.usingSQLiteForAndroid
import com.elletra.sessions.StationHistoryService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionConnectorDefinition : (Scope, DefinitionParameters) -> StationHistoryService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StationHistoryService {
        val context: Context = scope.get()
        return StationHistoryService.usingSQLiteForAndroid(context)
    }
}
