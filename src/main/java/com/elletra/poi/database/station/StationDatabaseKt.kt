/*
 * Gives PoiDatabase::class a schema property and a factory, so callers build the database without
 * naming the internal StationDatabaseImpl.
 */
package com.elletra.poi.database.station

import com.elletra.poi.database.PoiDatabase
import com.elletra.poi.database.StationAdapter
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<PoiDatabase>.schema: SqlDriver.Schema
  get() = StationDatabaseImpl.Schema

internal fun KClass<PoiDatabase>.newInstance(driver: SqlDriver, stationAdapter: StationAdapter):
    PoiDatabase = StationDatabaseImpl(driver, stationAdapter)
