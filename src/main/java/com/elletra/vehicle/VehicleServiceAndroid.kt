/*
 * Builds the Android selected-vehicle service from a new VehiclePreferences store and the given
 * connector and vehicle services.
 */
package com.elletra.vehicle

import android.content.Context
import com.elletra.connector.ConnectorTypeService
import com.elletra.vehicle.cached.CachedVehiclePreferencesService
import com.elletra.vehicle.cached.SelectedVehicleService
import com.elletra.vehicle.cached.VehicleRepository

fun SelectedVehicleService.Companion.forAndroid(
    context: Context,
    connectorTypeService: ConnectorTypeService,
    vehicleService: VehicleRepository
): SelectedVehicleService {
    // Services built by separate calls share the preference file but not the change channel.
    val vehiclePreferences = VehiclePreferences(context)
    return CachedVehiclePreferencesService(vehiclePreferences, connectorTypeService, vehicleService)
}
