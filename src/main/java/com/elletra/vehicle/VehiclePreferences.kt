/*
 * Keeps the selected vehicle id in Kotpref shared preferences under vehicle_preferences and
 * mirrors changes into a conflated broadcast channel that is exposed as a Flow. The stored long
 * uses 0 for no selection. setSelectedVehicleId writes the preference before offering the value,
 * so collectors see a change only after it is stored.
 */
package com.elletra.vehicle

import android.content.Context
import com.elletra.vehicle.preferences.SelectedVehicleStore
import com.chibatching.kotpref.KotprefModel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class VehiclePreferences(context: Context) : KotprefModel(context), SelectedVehicleStore {

    private var selectedVehicleId: Long by longPref(0L, "selectedVehicle")
    /**
     * Seeded with the raw stored id, so the first emitted value is 0L rather than null when
     * nothing is selected.
     */
    private val selectedVehicleIdChannel = ConflatedBroadcastChannel<Long?>(loadSelectedVehicleId())
    /**
     * distinctUntilChanged drops the repeated nulls that repeated clears emit.
     */
    private val selectedVehicleIdFlow: Flow<Long?> = selectedVehicleIdChannel.asFlow().distinctUntilChanged()

    override val kotprefName: String
        get() = "vehicle_preferences"

    fun loadSelectedVehicleId(): Long {
        return selectedVehicleId
    }

    fun saveSelectedVehicleId(vehicleId: Long) {
        selectedVehicleId = vehicleId
    }

    // A stored id of 0 means that no vehicle is selected.
    override fun getSelectedVehicleId(): Long? {
        return loadSelectedVehicleId().takeIf { it != 0L }
    }

    override fun setSelectedVehicleId(vehicleId: Long?) {
        val prevId = loadSelectedVehicleId()
        // A null request always writes 0 and emits, even when nothing was selected. A non-null id
        // is written and emitted only when it differs from the stored one.
        if (vehicleId == null || prevId != vehicleId) {
            saveSelectedVehicleId(vehicleId ?: 0)
            selectedVehicleIdChannel.offer(vehicleId)
        }
    }

    override fun getSelectedVehicleIdFlow(): Flow<Long?> = selectedVehicleIdFlow
}
