/*
 * Defines the SQLDelight database for station-started sessions: it is a driver-backed transacter,
 * it owns a single queries object, and it supplies a version-1 schema that creates the one table.
 */
package com.elletra.poi.database.stationsession

import com.elletra.poi.database.SessionDatabase
import com.elletra.sessions.db.ColumnAdapters
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class StationStartedSessionDatabase(
  driver: SqlDriver,
  val StationStartedSessionAdapter: ColumnAdapters
) : TransacterImpl(driver), SessionDatabase {

  /**
   * Receives this database so the queries can reach the column adapters and the shared listener
   * lists.
   */
  private val queries = StationStartedSessionQueries(this, driver)

  override fun getSessionAdapter() = queries

  internal object Schema : SqlDriver.Schema
  {
    override val version: Int
      get() = 1

    override fun create(driver: SqlDriver) {
      // IF NOT EXISTS lets create run against an existing database without error.
      driver.execute(null,
        """CREATE TABLE IF NOT EXISTS StationStartedSession (id INTEGER PRIMARY KEY AUTOINCREMENT,
                        station_id INTEGER NOT NULL,
                        startTime TEXT NOT NULL,
                        endTime TEXT,
                        stopID INTEGER,
                        sessionID INTEGER UNIQUE
)""",
        0)
    }

    // With the version fixed at 1, there is no step to run between versions.
    override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) = Unit
  }
  
}
