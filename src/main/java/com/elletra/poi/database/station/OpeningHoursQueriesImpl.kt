/*
 * Inserts and deletes rows of the openingHours table, one row per station and per_station_index.
 * After each write it notifies its own listener list and two station query lists, so station reads
 * that join opening hours run again.
 */
package com.elletra.poi.database.station

import com.elletra.poi.database.OpeningHoursQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class OpeningHoursQueriesImpl(
  private val database: StationDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), OpeningHoursQueries {
  private val openingHoursQueries: MutableList<Query<*>> = copyOnWriteList()

  override fun insertOpeningHours(
    per_station_index: Long,
    station_id: Long,
    from_day: Long,
    to_day: Long,
    from_time: String,
    to_time: String
  ) {
    // Key is (per_station_index, station_id) with ON CONFLICT REPLACE, so inserting the same pair
    // again replaces that row's days and times.
    driver.execute(977216124,
        """INSERT INTO openingHours VALUES(?1,?2,?3,?4,?5,?6)""", 6) {
          bindLong(1, per_station_index)
          bindLong(2, station_id)
          bindLong(3, from_day)
          bindLong(4, to_day)
          bindString(5, from_time)
          bindString(6, to_time)
        }
    // Reaches its own list through database.openingHoursQueries.queries, the public getter below.
    notifyQueries(977216124) { database.openingHoursQueries.queries + database.stationQueries.byIdQueries + database.stationQueries.connectorQueries }
  }

  /**
   * Exposes the private list so notify blocks can reach it through the shared database.
   */
  val queries: MutableList<Query<*>>
    get() = openingHoursQueries

  /**
   * Removes all opening-hours rows of the station, whatever their index.
   */
  override fun deleteById(station_id: Long) {
    driver.execute(-761379702, """DELETE FROM openingHours WHERE station_id = ?1""", 1) {
          bindLong(1, station_id)
        }
    notifyQueries(-761379702) { database.openingHoursQueries.queries + database.stationQueries.byIdQueries + database.stationQueries.connectorQueries }
  }
}
