/*
 * Implements SelectedVehicleService by storing only the selected id in a SelectedVehicleStore and
 * resolving it against the repository's observed vehicles. selectedVehicleFlow combines the id
 * flow with the vehicle flow. When the id has no match, it stores a fallback id, which comes back
 * through the id flow. The connectors flow builds on that resolved vehicle and maps its connector
 * ids to ConnectorType objects.
 */
package com.elletra.vehicle.cached

import app.charging.station.ConnectorType
import app.vehicle.catalog.Vehicle
import com.elletra.connector.ConnectorTypeService
import com.elletra.vehicle.preferences.SelectedVehicleStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class CachedVehiclePreferencesService(
    private val vehicleSelectionRepository: SelectedVehicleStore,
    private val connectorsService: ConnectorTypeService,
    private val vehicleService: VehicleRepository
) : SelectedVehicleService {
    override suspend fun setSelectedVehicle(vehicle: Vehicle?) {
        vehicleSelectionRepository.setSelectedVehicleId(vehicle?.id)
    }

    override suspend fun clearSelectedVehicle() {
        vehicleSelectionRepository.setSelectedVehicleId(null)
    }

    override fun selectedVehicleFlow(): Flow<Vehicle?> {
        // Example: with stored id 7 and vehicles [3, 5], nothing matches and the list is not
        // empty, so 5 is stored. The id flow then emits 5, and the next combine yields vehicle 5
        // after a transient null.
        return vehicleSelectionRepository.getSelectedVehicleIdFlow().combine(vehicleService.observeVehicles()) { selectedId, vehicles ->
            vehicles.find { it.id == selectedId }.also {
                // The stored selection is gone, so fall back to the last known vehicle.
                // An empty list may be the one before the vehicles load: the stored selection is
                // kept while its vehicle can still be found.
                if (it == null && (vehicles.isNotEmpty() || selectedId == null ||
                        runCatching { vehicleService.getUserVehicleById(selectedId) }.isFailure)) {
                    // With an empty list, last is null, so the selection is cleared.
                    val last = vehicles.lastOrNull()
                    vehicleSelectionRepository.setSelectedVehicleId(last?.id)
                }
            }
        }.distinctUntilChanged()
    }

    override fun selectedVehicleConnectorsFlow(): Flow<List<ConnectorType>?> {
        return selectedVehicleFlow()
            .combine(connectorsService.observeConnectorTypes()) { selectedVehicle, connectorTypes ->
                selectedVehicle?.let {
                    // Runs again on every emission of either flow, so a change in connector types
                    // re-reads this vehicle's ids.
                    val connectorIds = vehicleService.getConnectorIds(it)
                    // Ids without a matching ConnectorType are dropped, and the order follows the
                    // vehicle's connector ids.
                    connectorIds.mapNotNull { id -> connectorTypes.find { it.id == id } }
                }
            }
            .distinctUntilChanged()
    }

    override suspend fun updateCurrentlySelectedVehicleConnectors(connectorsIds: List<String>) {
        // Does nothing when no vehicle is selected.
        val vehicleId = vehicleSelectionRepository.getSelectedVehicleId() ?: return
        // Any failure from this lookup propagates to the caller, and nothing is saved.
        val vehicle = vehicleService.getUserVehicleById(vehicleId)
        // Connectors are matched by name, not by id, and names that are not found are ignored.
        val connectors = connectorsService.getAllConnectorTypes().filter { it.name in connectorsIds }
        vehicleService.saveUserVehicle(vehicle, connectors.map { it.id })
    }
}
