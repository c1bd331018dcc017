/*
 * Koin definition that creates a new ChargingStationCache with no dependencies, ignoring both the
 * scope and the parameters.
 */
package com.elletra.app.base

import com.elletra.poi.database.ChargingStationCache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PoiDatabaseDefinition : (Scope, DefinitionParameters) -> ChargingStationCache {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ChargingStationCache()
}
