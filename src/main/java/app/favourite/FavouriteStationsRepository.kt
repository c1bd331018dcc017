/*
 * Suspending data source for favourite stations: fetch them, optionally near a location; add or
 * remove by id.
 */
package app.favourite

import app.charging.station.StationDetails
import app.geo.LatitudeLongitude

interface FavouriteStationsRepository {
    suspend fun fetchFavouriteStations(location: LatitudeLongitude?): List<StationDetails>
    suspend fun addStation(stationId: Long)
    suspend fun removeStation(stationId: Long)
}
