/*
 * Serves connector types from a conflated broadcast channel that holds the latest list, filled
 * from the live source and copied into the cache. getAllConnectorTypes returns the held list and
 * falls back to it when a fetch fails. requestAllConnectorTypesUpdate first seeds the channel from
 * the cache, then refreshes it from the live source. Each list offered to the channel reaches
 * collectors of the shared flow.
 */
package com.elletra.connector

import app.charging.station.ConnectorType
import com.elletra.utils.offerIfNull
import java.io.IOException
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class CachedConnectorTypeService(
    private val liveSource: LiveConnectorTypeSource,
    private val cacheSource: ConnectorTypeCache
) : ConnectorTypeService {

    private val channel = ConflatedBroadcastChannel<List<ConnectorType>>()
    private val flow = channel.asFlow()

    override suspend fun getAllConnectorTypes(): List<ConnectorType> {
        try {
            channel.offerIfNull {
                val connectorTypes = liveSource.fetchLiveConnectorTypes()
                cacheSource.storeConnectorTypes(connectorTypes)
                connectorTypes
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed fetch is swallowed only when the channel already holds a list. With an
            // empty channel, the IOException goes to the caller.
            if (channel.valueOrNull == null) throw e
        }
        // Reading value on an empty ConflatedBroadcastChannel throws IllegalStateException, so
        // this relies on the channel holding a list by now.
        return channel.value
    }

    override fun observeConnectorTypes(): Flow<List<ConnectorType>> {
        return flow
    }

    override suspend fun requestAllConnectorTypesUpdate() {
        // Seeding from the cache first gives observers the stored types even when the live fetch
        // below fails.
        channel.offerIfNull { cacheSource.loadConnectorTypes() }
        val connectorTypes = try {
            val liveConnectorTypes = liveSource.fetchLiveConnectorTypes()
            liveConnectorTypes
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        // Storing before offering keeps the cache in step with what observers receive. If the
        // store throws, the offer is skipped.
        cacheSource.storeConnectorTypes(connectorTypes)
        channel.offer(connectorTypes)
    }
}
