/*
 * Opens PoiDatabase on the given driver with the station timestamp adapter, and builds a
 * StationMapper over it on each call.
 */
package com.elletra.poi.database

import com.elletra.poi.database.mapper.StationMapper
import com.squareup.sqldelight.db.SqlDriver

class DatabaseAccess(driver: SqlDriver) {
    private val poiDatabase: PoiDatabase = PoiDatabase.createDatabase(driver, StationAdapter(OffsetDateTimeAdapter()))

    public fun getStationMapper(): StationMapper{
        return StationMapper(poiDatabase)
    }
}
