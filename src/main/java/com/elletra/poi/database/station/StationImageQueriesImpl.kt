/*
 * Inserts and deletes rows of station_image, which pair a station id with a photo URL. Each write
 * notifies only this object's own listener list, which it exposes through queries.
 */
package com.elletra.poi.database.station

import com.elletra.poi.database.StationTagQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class StationImageQueriesImpl(
  private val database: StationDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), StationTagQueries {
  private val stationImageQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Inserting an existing (photo_url, station_id) pair replaces that row because of ON CONFLICT
   * REPLACE, so duplicates never add rows.
   */
  override fun insertStationTag(station_id: Long, photo_url: String) {
    driver.execute(-1332267412,
        """INSERT INTO station_image VALUES(?1,?2)""", 2) {
          bindLong(1, station_id)
          bindString(2, photo_url)
        }
    notifyQueries(-1332267412) { database.tagQueries.queries }
  }

  /**
   * Removes every image row of the station in a single statement.
   */
  override fun deleteStationTags(station_id: Long) {
    driver.execute(-133289099, """DELETE FROM station_image WHERE station_id = ?1""", 1) {
          bindLong(1, station_id)
        }
    notifyQueries(-133289099) { database.tagQueries.queries }
  }

  /**
   * Public view of the private list, so the notify blocks above can reach it through
   * database.tagQueries.
   */
  val queries: MutableList<Query<*>>
    get() = stationImageQueries
}
