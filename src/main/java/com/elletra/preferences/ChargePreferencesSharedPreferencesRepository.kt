/*
 * Persists station filter settings in the charge_preferences file and publishes them through a
 * conflated broadcast channel. At construction the channel is seeded from the stored values.
 * savePreferences writes every persisted field and then offers the new object, so collectors of
 * getPreferencesFlow see only the latest value. loadPreferences reads the channel, not the
 * preference file.
 */
package com.elletra.preferences

import android.content.Context
import app.charging.station.StationFilterParameters
import app.charging.station.TariffTypeParameters
import com.chibatching.kotpref.KotprefModel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class ChargePreferencesSharedPreferencesRepository(context: Context) : KotprefModel(context),
    ChargePreferencesRepository {
    override val kotprefName = "charge_preferences"
    private var mustBePayableViaApp by booleanPref(default = false)
    private var mustBePayableViaRfid by booleanPref(default = false)
    private var minimumConnectorSpeed by intPref(default = 0)
    /**
     * This is a val because Kotpref's string-set delegate returns a mutable set whose changes are
     * saved. The empty default means no connector type is stored.
     */
    private val connectorTypes by stringSetPref(default = HashSet())
    private var mustBeAvailable by booleanPref(default = false)
    /**
     * All tariff flags default to true, so on first use every tariff type is allowed.
     */
    private var allowFlat by booleanPref(default = true)
    private var allowEnergy by booleanPref(default = true)
    private var allowTime by booleanPref(default = true)
    private var allowParkingTime by booleanPref(default = true)
    private var allowFree by booleanPref(default = true)
    private var minRating by intPref(default = 0)
    /**
     * This must stay after the delegated properties, because its initial value reads them.
     * excludeStations is not stored, so it starts empty after each construction.
     */
    private val stateChannel = ConflatedBroadcastChannel<StationFilterParameters>(
        StationFilterParameters(
        mustBePayableViaApp = mustBePayableViaApp,
        mustBePayableViaRfid = mustBePayableViaRfid,
        minimumConnectorSpeed = minimumConnectorSpeed,
        connectorTypes = connectorTypes.toList(),
        mustBeAvailable = mustBeAvailable,
        tariffTypesParameters = buildSettings(),
        excludeStations = emptyList(),
        minRating = minRating
    ))

    override fun getPreferencesFlow(): Flow<StationFilterParameters> = stateChannel.asFlow()

    override suspend fun savePreferences(stationFilterParameters: StationFilterParameters) {
        // An equal value skips both the writes and the emission.
        if (stateChannel.value == stationFilterParameters) {
            return
        }
        mustBePayableViaApp = stationFilterParameters.mustBePayableViaApp
        mustBePayableViaRfid = stationFilterParameters.mustBePayableViaRfid
        minimumConnectorSpeed = stationFilterParameters.minimumConnectorSpeed
        connectorTypes.clear()
        // A null connectorTypes is stored as an empty set.
        connectorTypes.addAll(stationFilterParameters.connectorTypes ?: emptyList())
        mustBeAvailable = stationFilterParameters.mustBeAvailable
        allowFlat = stationFilterParameters.tariffTypesParameters.allowFlat
        allowEnergy = stationFilterParameters.tariffTypesParameters.allowEnergy
        allowTime = stationFilterParameters.tariffTypesParameters.allowTime
        allowParkingTime = stationFilterParameters.tariffTypesParameters.allowParkingTime
        allowFree = stationFilterParameters.tariffTypesParameters.allowFree
        minRating = stationFilterParameters.minRating
        // Calling offer on a conflated channel replaces the held value without suspending.
        stateChannel.offer(stationFilterParameters)
    }

    override suspend fun loadPreferences(): StationFilterParameters = stateChannel.value

    private fun buildSettings() = TariffTypeParameters(
        allowFlat = allowFlat, allowEnergy = allowEnergy, allowTime = allowTime,
        allowParkingTime = allowParkingTime, allowFree = allowFree
    )

}
