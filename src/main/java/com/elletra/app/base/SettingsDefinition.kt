/*
 * Builds the PreferencesService for Koin from a Context, the SelectedVehicleService and the OAuth
 * Selravel client, all resolved from the scope. VehicleServiceDefinition builds a
 * SelectedVehicleService from a ConnectorTypeService and a VehicleRepository. Where that
 * definition is registered, this service needs that whole chain to resolve.
 */
package com.elletra.app.base

import android.content.Context
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.preferences.PreferencesService
import com.elletra.preferences.usingSelravelForAndroid
import com.elletra.vehicle.cached.SelectedVehicleService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsDefinition : (Scope, DefinitionParameters) -> PreferencesService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreferencesService {
        val context: Context = scope.get()
        val vehicle: SelectedVehicleService = scope.get()
        val chargingProfileService: SelravelOAuthClient = scope.get()
        return PreferencesService.usingSelravelForAndroid(context, vehicle, chargingProfileService)
    }
}
