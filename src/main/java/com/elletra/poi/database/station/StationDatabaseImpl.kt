/*
 * Ties one SqlDriver to the four query objects and defines the SQLite schema they run against.
 * Each query object gets this database, so its notifyQueries block can reach listener lists owned
 * by its siblings. Schema.create builds the openingHours, connector, station and station_image
 * tables plus two coordinate indexes, all with IF NOT EXISTS, so running it again leaves existing
 * tables alone.
 */
package com.elletra.poi.database.station

import com.elletra.poi.database.PoiDatabase
import com.elletra.poi.database.StationAdapter
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class StationDatabaseImpl(
  driver: SqlDriver,
  val stationAdapter: StationAdapter
) : TransacterImpl(driver), PoiDatabase {
  /**
   * Properties are set up in declaration order, but the query objects only read each other inside
   * notify lambdas at write time, so this order does not matter.
   */
  override val connectorQueries: ConnectorQueriesImpl = ConnectorQueriesImpl(this, driver)

  override val openingHoursQueries: OpeningHoursQueriesImpl = OpeningHoursQueriesImpl(this, driver)

  override val stationQueries: StationQueriesImpl = StationQueriesImpl(this, driver)

  /**
   * Despite the property name, this object writes the station_image table.
   */
  override val tagQueries: StationImageQueriesImpl = StationImageQueriesImpl(this, driver)

  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    override fun create(driver: SqlDriver) {
      // The child tables point at station before it exists, which SQLite permits. ON DELETE
      // CASCADE only acts when foreign key support is on for the connection.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS openingHours (per_station_index INTEGER NOT NULL,
          |                            station_id INTEGER NOT NULL,
          |                            from_day INTEGER NOT NULL,
          |                            to_day INTEGER NOT NULL,
          |                            from_time TEXT NOT NULL,
          |                            to_time TEXT NOT NULL,
          |                            FOREIGN KEY(station_id) REFERENCES station(id) ON DELETE CASCADE,
          |                            PRIMARY KEY(per_station_index, station_id) ON CONFLICT REPLACE)
          """.trimMargin(), 0)
      // A connector is keyed by its own id alone, and an insert with an existing id replaces the
      // whole row, even if station_id changed.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS connector (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
          |                        station_id INTEGER NOT NULL,
          |                        external_id TEXT,
          |                        name TEXT NOT NULL,
          |                        speed REAL,
          |                        mode TEXT,
          |                        FOREIGN KEY(station_id) REFERENCES station(id) ON DELETE CASCADE)
          """.trimMargin(), 0)
      // The flags default to 0 only for stoppable, reservable and favorite; payable and roofed
      // stay NULL when not given. last_static_change is required text.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS station (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
          |                        latitude REAL NOT NULL,
          |                        longitude REAL NOT NULL,
          |                        company_name TEXT,
          |                        company_logo_url TEXT,
          |                        name TEXT,
          |                        notes TEXT,
          |                        last_static_change TEXT NOT NULL,
          |                        street TEXT,
          |                        street_number TEXT,
          |                        city TEXT,
          |                        zip TEXT,
          |                        country TEXT,
          |                        email TEXT,
          |                        web TEXT,
          |                        phone TEXT,
          |                        is_payable_via_app INTEGER,
          |                        is_payable_via_rfid INTEGER,
          |                        is_stoppable INTEGER DEFAULT 0,
          |                        is_reservable INTEGER DEFAULT 0,
          |                        is_favorite INTEGER DEFAULT 0,
          |                        is_roofed INTEGER
          |)
          """.trimMargin(), 0)
      // The pair (photo_url, station_id) is the key, so the same URL may belong to several
      // stations, and a repeat of a pair replaces the row.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS station_image (station_id INTEGER NOT NULL,
          |                        photo_url TEXT NOT NULL,
          |                        FOREIGN KEY(station_id) REFERENCES station(id) ON DELETE CASCADE,
          |                        PRIMARY KEY(photo_url, station_id) ON CONFLICT REPLACE)
          """.trimMargin(), 0)
      // Two single-column indexes let a range filter on latitude or on longitude use an index.
      driver.execute(null, """
          |CREATE INDEX IF NOT EXISTS lat_idx ON station(latitude)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE INDEX IF NOT EXISTS lng_idx ON station(longitude)
          """.trimMargin(), 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
    }
  }
}
