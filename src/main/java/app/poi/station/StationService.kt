/*
 * Serves charging station data from three sources: an in-memory status cache, a remote repository
 * and a local database mapper. Lookups try the cache first and then ask the repository for what is
 * missing. Each fetched station is written to both the database and the cache. On IOException the
 * code falls back to the database, and stations the repository no longer returns are deleted
 * locally. MapExploration keeps the last viewport, filter and details response, and publishes
 * previews through conflated channels.
 */
package app.poi.station

import app.geo.MapViewport
import app.charging.station.ChargingStationPreview
import app.charging.station.EvseID
import app.charging.station.StationBase
import app.charging.station.StationDetails
import app.charging.station.StationFilterParameters
import app.charging.station.StatusConnector
import com.elletra.poi.database.mapper.StationMapper
import com.elletra.preferences.PreferencesService
import com.elletra.utils.EntityNotFoundException
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class StationService(
    private val stationRepository: StationDetailsService,
    private val stationDetailsDao: StationMapper,
    chargePreferencesService: PreferencesService,
    private val liveStatusCache: LiveStatusCache,
) {
    /**
     * Despite its name, this is the preferences flow. Its current value supplies the connector
     * types, minimum speed and payment flags used as filters, and MapExploration compares against
     * it to detect filter changes.
     */
    private val liveStatusFlow = chargePreferencesService.getPreferencesFlow()
    val mapExploration = MapExploration()



    private fun deleteStation(stationId: Long) {
        stationDetailsDao.deleteStation(stationId)
    }

    /**
     * The database is written first, then the cache. Afterwards getLiveStatus returns this object,
     * so later lookups skip the repository.
     */
    private fun saveStationDetails(stationDetails: StationDetails) {
        stationDetailsDao.saveStation(stationDetails)
        cacheStationDetails(stationDetails)
    }

    private fun cacheStationDetails(stationDetails: StationDetails) {
        liveStatusCache.storeStatus(stationDetails.stationId, stationDetails)
    }


    /**
     * Each box from splitAtAntimeridian is queried separately and the results are concatenated. A
     * viewport crossing the 180° meridian therefore costs two database queries.
     */
    suspend fun fetchCachedStationPreviewsInArea(
        mapViewport: MapViewport,
    ): List<ChargingStationPreview> {
        // first() suspends until the preferences flow has emitted, then reads one value that
        // applies to every box.
        val phaseAndConnectorFilter = liveStatusFlow.first()
        return mapViewport.splitAtAntimeridian().flatMapTo(mutableListOf()) {
            // A cached status, when present, replaces only the availability of the database row;
            // all other fields come from the database.
            stationDetailsDao.findStations(
                it.southWest.latitude,
                it.northEast.latitude,
                it.southWest.longitude,
                it.northEast.longitude,
                phaseAndConnectorFilter.connectorTypes,
                phaseAndConnectorFilter.minimumConnectorSpeed,
                phaseAndConnectorFilter.mustBePayableViaApp,
                phaseAndConnectorFilter.mustBePayableViaRfid,
            )
        }.map { dbStation ->
            dbStation.copy(availability = getLiveStatus(dbStation.id)?.availability ?: dbStation.availability)
        }
    }

    /**
     * An unknown EVSE id throws EntityNotFoundException. So does a connector id that is absent
     * from the loaded station's connectors.
     */
    suspend fun fetchConnectorAndStationByEvseID(evseId: EvseID): Pair<StationDetails, StatusConnector> {
        val chargingStationAndConnectorIDs = stationRepository.resolveConnectorIds(evseId.stringValue)
            ?: throw EntityNotFoundException("Connector with id '${evseId.stringValue}' was not found")
        val chargingStation =
            getDetailedChargingStationById(chargingStationAndConnectorIDs.stationId)
        return chargingStation to (chargingStation.connectors.firstOrNull { it.id == chargingStationAndConnectorIDs.connectorId }
            ?: throw EntityNotFoundException("Connector with id '${chargingStationAndConnectorIDs.connectorId}' was not found in the charging station '${chargingStationAndConnectorIDs.stationId}'"))

    }

    /**
     * If any box throws IOException, the previews already collected are dropped and the whole
     * viewport is reloaded from the database.
     */
    suspend fun fetchStationsPreviewInArea(
        mapViewport: MapViewport,
    ): List<ChargingStationPreview> {
        val result = ArrayList<ChargingStationPreview>()
        try {
            mapViewport.splitAtAntimeridian().forEach {
                // The filter is read again for each box, so the two halves may use different
                // values if preferences change in between.
                val phaseAndConnectorFilter = liveStatusFlow.first()
                result.addAll(
                    stationRepository.fetchUpdates(
                        it.southWest,
                        it.northEast,
                        phaseAndConnectorFilter
                    )
                )
            }
            return result
        } catch (e: IOException) {
            // Fall back to the locally stored previews
            return fetchCachedStationPreviewsInArea(mapViewport)
        }
    }

    /**
     * Lookups run in order: cache, then repository, then database. A repository
     * EntityNotFoundException deletes the local row and is rethrown. A database miss after
     * IOException also throws EntityNotFoundException.
     */
    suspend fun getChargingStation(stationId: Long): StationBase<*> {
        getLiveStatus(stationId)?.let { return it }
        try {
            return stationRepository.getStationDetails(stationId).also {
                saveStationDetails(it)
            }
        } catch (e: EntityNotFoundException) {
            deleteStation(stationId)
            throw e
        } catch (e: IOException) {
            return getCachedChargingStation(stationId)
        }
    }

    /**
     * This reads via getStation, not buildStation, and throws without trying the cache or the
     * repository.
     */
    suspend fun getStoredChargingStation(stationId: Long): StationBase<*> {
        return stationDetailsDao.getStation(stationId)
            ?: throw EntityNotFoundException()
    }

    /**
     * idsNotCached holds the cached details and willThrow holds the ids missing from the cache.
     * For example, ids [1,2,2,3] with 2 cached give [details2] and [1,3]. On IOException, ids 1
     * and 3 are read from the database and any that are absent are dropped. Cached entries always
     * come first in the result.
     */
    suspend fun getChargingStationsByIds(stationIds: List<Long>): List<StationBase<*>> {
        val stationIdsDistinct = stationIds.distinct()
        val idsNotCached = stationIdsDistinct.mapNotNull { id -> getLiveStatus(id) }
        val willThrow = stationIdsDistinct.filter { id -> idsNotCached.none { it.stationId == id } }
        return try {
            val stationDetails = stationRepository.getStationsDetails(willThrow)
            stationDetails.forEach {
                saveStationDetails(it)
            }
            idsNotCached + stationDetails
        } catch (e: IOException) {
            idsNotCached + willThrow.mapNotNull {
                try {
                    getCachedChargingStation(it)
                } catch (e: EntityNotFoundException) {
                    null
                }
            }
        }
    }

    /**
     * A station the repository does not return ends up in removed, so it is also deleted locally
     * before this throws.
     */
    suspend fun getDetailedChargingStationById(stationId: Long): StationDetails {
        return getDetailedChargingStationsByIDs(
            listOf(stationId)
        ).detailed.firstOrNull() ?: throw EntityNotFoundException(
            "Charging Station with ID '$stationId' was not found",
        )
    }

    /**
     * Ids are neither deduplicated nor protected against IOException. Any id that neither the
     * cache nor the repository returns goes to removed and its database row is deleted. For
     * example, [4,5] with 4 cached and 5 unknown gives removed [5] and detailed [details4].
     */
    suspend fun getDetailedChargingStationsByIDs(stationIDs: List<Long>): StationDetailsResponse {
        val idsNotCached = stationIDs.mapNotNull { id -> getLiveStatus(id) }
        val willThrow = stationIDs.filter { id -> idsNotCached.none { it.stationId == id } }
        val newIncome = stationRepository.getStationsDetails(willThrow)
        newIncome.forEach {
            saveStationDetails(it)
        }
        val fullList = idsNotCached + newIncome
        val removed = stationIDs.filter { id -> fullList.none { it.stationId == id } }
        removed.forEach { deleteStation(it) }
        return StationDetailsResponse(removed, fullList)
    }

    internal suspend fun getLiveStatus(stationId: Long): StationDetails? {
        return liveStatusCache.getStatus(stationId)
    }

    internal suspend fun getCachedChargingStation(stationId: Long): StationBase<*> {
        return stationDetailsDao.buildStation(stationId)
            ?: throw EntityNotFoundException()
    }

    fun evictLiveStatus(stationId: Long) {
        liveStatusCache.removeStatus(stationId)
    }

    /**
     * Being an inner class, it shares the outer service's cache, repository and preferences flow.
     */
    inner class MapExploration {
        /**
         * Holds the last MapViewport handled by updateViewport, while viewport holds the filter
         * parameters in force at that time.
         */
        var currentStation: MapViewport? = null
            private set
        private var viewport: StationFilterParameters? = null
        private var detailsPage: StationDetailsResponse? = null
        private var liveJob: Job? = null
        /**
         * Being conflated, each channel keeps only its latest value, so a new collector receives
         * the most recent list immediately.
         */
        private val previewsChannel = ConflatedBroadcastChannel<List<ChargingStationPreview>>()
        private val loadingChannel = ConflatedBroadcastChannel<Boolean>()
        val previewsFlow = previewsChannel.asFlow()
        val loadingFlow = loadingChannel.asFlow()

        internal suspend fun getStationPreviewsInTheViewport(viewport: MapViewport) {
            // Small viewports are loaded live, larger ones from the local database
            if (viewport.getArea() < 0.6) {
                // An area below 0.6 (in getArea's units) is queried remotely and loading is set to
                // false. For example, 0.5 goes live while 0.6 goes to the database with loading
                // set to true.
                restartLiveRequest(viewport)
                loadingChannel.offer(false)
            } else {
                requestCachedPreviews(viewport)
                loadingChannel.offer(true)
            }
        }

        internal suspend fun requestCachedPreviews(viewport: MapViewport) {
            previewsChannel.offer(fetchCachedStationPreviewsInArea(viewport,))
        }

        suspend fun requestDetailsOfStations(ids: List<Long>): StationDetailsResponse {
            // Reuse the last response when it already covers every requested id
            detailsPage?.takeIf { page ->
                ids.all { page.detailed.any { item -> item.stationId == it } || page.removed.contains(it) }
            }?.let { return it }
            return getDetailedChargingStationsByIDs(ids).also {
                detailsPage = it
            }
        }

        internal suspend fun restartLiveRequest(viewport: MapViewport) {
            // The previous job is cancelled first. coroutineScope waits for the new job, so this
            // call suspends until the fetch ends. The isActive check stops a cancelled job from
            // publishing a stale list.
            liveJob?.cancel()
            coroutineScope {
                liveJob = launch {
                    val list = fetchStationsPreviewInArea(viewport,)
                    if (isActive) previewsChannel.offer(list)
                }
            }
        }

        suspend fun updateViewport(mapViewport: MapViewport) {
            // A reload happens only when the viewport or the filter changed. currentStation is
            // assigned after loading, so if loading throws, the next call with the same viewport
            // retries.
            if (mapViewport != currentStation || viewport != liveStatusFlow.first()) {
                viewport = liveStatusFlow.first()
                getStationPreviewsInTheViewport(mapViewport)
                currentStation = mapViewport
            }
        }
    }

    companion object {
    }
}
