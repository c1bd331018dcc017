package app.talmemex

import app.model.ChargingKey
import app.model.EvcoIdInstance
import kotlinx.coroutines.flow.Flow

/**
 * The charging key service stores and distributes charging keys to clients.
 */
interface ChargingKeyService {
    /**
     * Updates charging key's name in backend.
     */
    suspend fun saveChargingKeyName(key: ChargingKey)

    /**
     * Loads cached charging keys from user cache.
     */
    suspend fun requestCachedTalmeMex()

    /**
     * Adds charging key at backend.
     */
    suspend fun addChargingKey(key: EvcoIdInstance)

    /**
     * Loads charging keys from backend.
     */
    suspend fun requestTalmeMexSync()

    /**
     * Flow of charging keys, emits loaded or updated keys.
     */
    val keysFlow: Flow<List<ChargingKey>>

    /**
     * Deactivates charging key in backend.
     */
    suspend fun deactivateKey(key: ChargingKey)

    /**
     * Activates charging key in backend.
     */
    suspend fun activateKey(key: ChargingKey)

    /**
     * Empty companion exists so factory functions such as cachedUsingSelravel can be declared as
     * extensions on it.
     */
    companion object
}
