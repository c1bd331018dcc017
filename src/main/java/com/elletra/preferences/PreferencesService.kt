package com.elletra.preferences

import app.charging.station.StationFilterParameters
import kotlinx.coroutines.flow.Flow

interface PreferencesService {

    /**
     * Emits the effective filter parameters, including any vehicle connector override.
     */
    fun getPreferencesFlow(): Flow<StationFilterParameters>

    /**
     * Applies [transform] to the saved [StationFilterParameters] and saves the result.
     */
    suspend fun updateSearchParameters(transform: (StationFilterParameters) -> StationFilterParameters)

    /**
     * Empty companion so platform factories can be added as extensions.
     */
    companion object
}
