package app.talmemex

import app.model.ChargingKey
import app.model.EvcoIdInstance

/**
 * The charging key repository takes care of making the necessary API calls to the backend.
 */
interface ChargingKeyRepository {
    /**
     * Updates charging key's name in backend.
     */
    suspend fun saveChargingKeyName(key: ChargingKey)

    /**
     * Loads charging keys from backend.
     */
    suspend fun requestTalmeMex(): List<ChargingKey>

    /**
     * Adds charging key at backend.
     */
    suspend fun addChargingKey(key: EvcoIdInstance)

    /**
     * Deactivates charging key in backend.
     */
    suspend fun deactivateKey(key: ChargingKey)

    /**
     * Activates charging key in backend.
     */
    suspend fun activateKey(key: ChargingKey)
}
