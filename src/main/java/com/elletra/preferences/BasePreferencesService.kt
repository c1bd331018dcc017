/*
 * Merges stored charge preferences with the selected vehicle's connectors into one flow of station
 * filter parameters, and applies caller-supplied edits to the stored preferences. Reads go through
 * the combined flow. Writes load the stored value and transform it. They then keep at least one
 * payment method switched on, pass changed connector types to the vehicle service, and save the
 * result.
 */
package com.elletra.preferences

import app.charging.station.StationFilterParameters
import com.elletra.vehicle.cached.SelectedVehicleService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class BasePreferencesService(
    private val chargePreferencesRepository: ChargePreferencesRepository,
    private val vehiclePreferencesService: SelectedVehicleService
): PreferencesService {

    private val chargePreferencesFlow = chargePreferencesRepository.getPreferencesFlow()
        .combine(vehiclePreferencesService.selectedVehicleConnectorsFlow()) { preferences, vehicleConnectorTypes ->
            preferences.copy(connectorTypes = vehicleConnectorTypes?.map { it.name } ?: preferences.connectorTypes)
        }.distinctUntilChanged()

    override fun getPreferencesFlow(): Flow<StationFilterParameters> = chargePreferencesFlow

    override suspend fun updateSearchParameters(transform: (StationFilterParameters) -> StationFilterParameters) {
        val oldPrefs = chargePreferencesRepository.loadPreferences()
        val transformedPrefs = transform(oldPrefs)

        // If the transform returns an unchanged value, both the vehicle update and the save are
        // skipped.
        if (oldPrefs == transformedPrefs) {
            return
        }

        val preferences = when {
            /*
                Ensure that at least one payment type is selected.
                If user is trying to turn off all of them, don't allow that.
             */
            !transformedPrefs.mustBePayableViaRfid && !transformedPrefs.mustBePayableViaApp -> {
                // Turns the other method back on. If the app was allowed before, RFID is switched
                // on. Otherwise the app is.
                if (oldPrefs.mustBePayableViaApp) {
                    transformedPrefs.copy(mustBePayableViaRfid = true)
                } else {
                    transformedPrefs.copy(mustBePayableViaApp = true)
                }
            }
            else -> {
                transformedPrefs
            }
        }

        // Pass changed connector types on to the vehicle preferences.
        if (preferences.connectorTypes != oldPrefs.connectorTypes) {
            // A null connector list is still saved, but it is not passed to the vehicle service.
            preferences.connectorTypes?.let { connectorTypes ->
                vehiclePreferencesService.updateCurrentlySelectedVehicleConnectors(connectorTypes)
            }
        }

        chargePreferencesRepository.savePreferences(preferences)
    }
}
