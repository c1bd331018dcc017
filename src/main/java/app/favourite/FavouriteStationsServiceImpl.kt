/*
 * Shares add, remove and refresh logic over a repository and publishes each fetched list through
 * one flow backed by a conflated broadcast channel. A change goes to the repository first, then
 * the station's live status is evicted, then the list is refetched, so collectors see the updated
 * favourites.
 */
package app.favourite

import app.charging.station.StationDetails
import app.geo.LatitudeLongitude
import app.poi.station.StationService
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

abstract class FavouriteStationsServiceImpl(
    private val repository: FavouriteStationsRepository,
    private val chargingStationsService: StationService
) : FavouriteStationsService {

    /**
     * Holds only the latest list; a new collector gets that value at once, or nothing before the
     * first refresh.
     */
    private val favouriteStationsChannel = ConflatedBroadcastChannel<List<StationDetails>>()
    private val favouriteStationsFlow = favouriteStationsChannel.asFlow()

    override fun getFavouriteStations(): Flow<List<StationDetails>> {
        return favouriteStationsFlow
    }

    override suspend fun addStationToFavourite(stationId: Long) {
        repository.addStation(stationId)
        chargingStationsService.evictLiveStatus(stationId)
        // Refetches with a null location, so this refresh passes the repository no position.
        requestFavouriteStationsUpdate()
    }

    override suspend fun removeStationFromFavourite(stationId: Long) {
        repository.removeStation(stationId)
        chargingStationsService.evictLiveStatus(stationId)
        requestFavouriteStationsUpdate()
    }

    override suspend fun requestFavouriteStationsUpdate(location: LatitudeLongitude?) {
        val list = repository.fetchFavouriteStations(location)
        favouriteStationsChannel.offer(list)
    }
}
