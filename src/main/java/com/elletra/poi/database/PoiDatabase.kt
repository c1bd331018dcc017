/*
 * Defines the SQLDelight entry point for the POI data: four query groups sharing one Transacter.
 * Its schema and its construction are delegated to extension functions on the interface's class.
 */
package com.elletra.poi.database

import com.elletra.poi.database.station.newInstance
import com.elletra.poi.database.station.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface PoiDatabase : Transacter {

    val stationQueries: StationQueries
    val openingHoursQueries: OpeningHoursQueries
    val tagQueries: StationTagQueries
    val connectorQueries: ConnectorQueries

    companion object {
        /**
         * DatabaseImporter passes this to AndroidSqliteDriver so that a new file gets its tables.
         */
        val schema: SqlDriver.Schema
            get() = PoiDatabase::class.schema

        /**
         * The adapter converts the station's lastStaticChange column between OffsetDateTime and String.
         */
        fun createDatabase(driver: SqlDriver, stationAdapter: StationAdapter): PoiDatabase =
            PoiDatabase::class.newInstance(driver, stationAdapter)
    }
}
