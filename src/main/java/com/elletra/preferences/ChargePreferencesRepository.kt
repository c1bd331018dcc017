/*
 * Storage contract for station filter preferences, with one suspending load and one save, plus a
 * flow of the stored value.
 */
package com.elletra.preferences

import app.charging.station.StationFilterParameters
import kotlinx.coroutines.flow.Flow

interface ChargePreferencesRepository {
    fun getPreferencesFlow(): Flow<StationFilterParameters>
    suspend fun savePreferences(preferences: StationFilterParameters)
    suspend fun loadPreferences(): StationFilterParameters
}
