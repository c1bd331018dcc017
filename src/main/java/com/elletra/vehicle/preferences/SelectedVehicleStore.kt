/*
 * Holds the selected vehicle id, read once or as a Flow; null means none.
 */
package com.elletra.vehicle.preferences

import kotlinx.coroutines.flow.Flow

interface SelectedVehicleStore {
    fun getSelectedVehicleId(): Long?
    fun setSelectedVehicleId(vehicleId: Long?)
    fun getSelectedVehicleIdFlow(): Flow<Long?>
}
