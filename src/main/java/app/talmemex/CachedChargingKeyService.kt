/*
 * Serves charging keys through keysFlow, which only receives lists read back from the cache. Each
 * change goes to the repository first. Then requestTalmeMexSync fetches the full list and stores
 * it in the cache on the IO dispatcher. Finally, requestCachedTalmeMex reloads the cache and
 * publishes the result.
 */
package app.talmemex

import app.model.ChargingKey
import app.model.EvcoIdInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.withContext

/**
 * ChargingKeyService that distributes charging keys from a cache and refreshes the cache from the repository.
 */
class CachedChargingKeyService(
        private val chargingKeyRepository: ChargingKeyRepository,
        private val chargingKeyCache: ChargingKeyCache
) : ChargingKeyService {
    /**
     * Conflated, so only the latest list is held, and a new collector first gets that list.
     */
    private val keyChannel = ConflatedBroadcastChannel<List<ChargingKey>>()
    override val keysFlow: Flow<List<ChargingKey>> = keyChannel.asFlow()

    override suspend fun saveChargingKeyName(key: ChargingKey) {
        chargingKeyRepository.saveChargingKeyName(key)
        requestTalmeMexSync()
    }

    override suspend fun requestCachedTalmeMex() {
        withContext(Dispatchers.IO) {
            val talmeMex = chargingKeyCache.loadCachedKeys()
            keyChannel.offer(talmeMex)
        }
    }

    override suspend fun addChargingKey(key: EvcoIdInstance) {
        chargingKeyRepository.addChargingKey(key)
        requestTalmeMexSync()
    }

    override suspend fun requestTalmeMexSync() {
        withContext(Dispatchers.IO) {
            val talmeMex = chargingKeyRepository.requestTalmeMex()
            chargingKeyCache.storeKeys(talmeMex)
        }
        // Runs after storing, so subscribers see the cache's content rather than the repository
        // result directly.
        requestCachedTalmeMex()
    }

    override suspend fun deactivateKey(key: ChargingKey) {
        chargingKeyRepository.deactivateKey(key)
        requestTalmeMexSync()
    }

    override suspend fun activateKey(key: ChargingKey) {
        chargingKeyRepository.activateKey(key)
        requestTalmeMexSync()
    }
}
