/*
 * Declares the suspending station lookups: connector identifier resolution, bounding-box preview
 * searches, and single or batch detail fetches.
 */
package app.poi.station

import app.geo.LatitudeLongitude
import app.charging.station.ChargingStationPreview
import app.charging.station.StationDetails
import app.charging.station.StationFilterParameters
import java.io.IOException

interface StationDetailsService {

    /**
     * Numeric connector and station ids that a connector's string identifier resolves to.
     */
    data class ConnectorStationIDs(val connectorId: Long, val stationId: Long)

    suspend fun resolveConnectorIds(connectorId: String): ConnectorStationIDs?

    @Throws(IOException::class)
    suspend fun fetchUpdates(southWest: LatitudeLongitude, northEast: LatitudeLongitude, stationFilterParameters: StationFilterParameters): List<ChargingStationPreview>

    /**
     * Takes a list of ids and returns details for them in one call.
     */
    suspend fun getStationsDetails(stationIds: List<Long>): List<StationDetails>

    suspend fun getStationDetails(stationId: Long): StationDetails
}
