/*
 * Contract for favourite stations: a flow of lists plus suspending calls that refresh it or change
 * membership.
 */
package app.favourite

import app.charging.station.StationDetails
import app.geo.LatitudeLongitude
import kotlinx.coroutines.flow.Flow

interface FavouriteStationsService {

    fun getFavouriteStations(): Flow<List<StationDetails>>

    suspend fun requestFavouriteStationsUpdate(location: LatitudeLongitude? = null)

    suspend fun addStationToFavourite(stationId: Long)

    suspend fun removeStationFromFavourite(stationId: Long)

    /**
     * Left empty so extension factories such as usingSelravel can be called on the interface name.
     */
    companion object
}
