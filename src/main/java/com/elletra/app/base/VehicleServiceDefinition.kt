/*
 * Builds the SelectedVehicleService for Koin from a Context, a ConnectorTypeService and a
 * VehicleRepository, all resolved from the scope. ConnectorDefinition and VehicleDefinition
 * produce those two types, and SettingsDefinition asks for a SelectedVehicleService in turn. A
 * missing link anywhere in that chain makes resolution fail.
 */
package com.elletra.app.base

import android.content.Context
import com.elletra.connector.ConnectorTypeService
import com.elletra.vehicle.cached.SelectedVehicleService
import com.elletra.vehicle.cached.VehicleRepository
import com.elletra.vehicle.forAndroid
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VehicleServiceDefinition : (Scope, DefinitionParameters) -> SelectedVehicleService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SelectedVehicleService {
        val context: Context = scope.get()
        val connectors: ConnectorTypeService = scope.get()
        val vehicles: VehicleRepository = scope.get()
        return SelectedVehicleService.forAndroid(context, connectors, vehicles)
    }
}
