/*
 * Contract for selecting a vehicle and observing it and its connector types as flows. The empty
 * companion lets platform factories such as forAndroid extend it.
 */
package com.elletra.vehicle.cached

import app.charging.station.ConnectorType
import app.vehicle.catalog.Vehicle
import kotlinx.coroutines.flow.Flow

interface SelectedVehicleService {

    suspend fun setSelectedVehicle(vehicle: Vehicle?)
    suspend fun clearSelectedVehicle()
    suspend fun updateCurrentlySelectedVehicleConnectors(connectorsIds: List<String>)

    fun selectedVehicleFlow(): Flow<Vehicle?>

    fun selectedVehicleConnectorsFlow(): Flow<List<ConnectorType>?>

    companion object
}
