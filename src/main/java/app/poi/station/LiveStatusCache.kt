/*
 * Declares storing, reading and removing StationDetails keyed by station id.
 */
package app.poi.station

import app.charging.station.StationDetails

/**
 * Cache for live station status.
 */
interface LiveStatusCache {
    fun getStatus(stationId: Long): StationDetails?
    fun removeStatus(stationId: Long)
    fun storeStatus(stationId: Long, details: StationDetails)
}
