package app.talmemex

import app.model.ChargingKey

/**
 * The charging key cache takes care of storing charging keys in the local user cache.
 */
interface ChargingKeyCache {
    /**
     * Loads cached charging keys from user cache.
     */
    suspend fun loadCachedKeys(): List<ChargingKey>

    /**
     * Stores charging keys in cache.
     * @param keys  charging key list to store in cache
     */
    suspend fun storeKeys(keys: List<ChargingKey>)
}
