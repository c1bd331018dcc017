/*
 * Implements LiveStatusCache as an in-memory store of StationDetails keyed by station id, held in
 * a SizeLimitedLongSparseArray created with 200. Store, remove and get each pass straight through
 * to that array.
 */
package com.elletra.poi.database

import app.charging.station.StationDetails
import app.poi.station.LiveStatusCache
import com.elletra.utils.android.SizeLimitedLongSparseArray

class ChargingStationCache : LiveStatusCache {

    private val cache = SizeLimitedLongSparseArray<StationDetails>(200)

    override fun storeStatus(stationId: Long, chargingStation: StationDetails) {
        cache.put(stationId, chargingStation)
    }

    override fun removeStatus(stationId: Long) {
        cache.remove(stationId)
    }

    override fun getStatus(stationId: Long): StationDetails? {
        return cache[stationId]
    }

}
