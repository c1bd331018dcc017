/*
 * Builds the vehicle database on one SqlDriver and defines its schema. The constructor shares the
 * driver with both query objects. VehicleDatabaseSchema creates all six tables for a new database
 * at version 2, and its migrate adds the two connector tables to a database that is still at
 * version 1.
 */
package com.elletra.vehicle.database

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class VehicleDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), Database {
  /**
   * Passing this lets the write methods reach back to database.userVehicleQueries for their
   * listener lists, so they notify queries registered on this one instance.
   */
  override val userVehicleQueries: UserVehicleQueriesImpl = UserVehicleQueriesImpl(this, driver)

  override val vehicleSpecQueries: VariantQueries = VariantQueries(this, driver)

  object VehicleDatabaseSchema : SqlDriver.Schema {
    // Version 2 is the version that has the connector tables; migrate only knows the step up to
    // it.
    override val version: Int
      get() = 2

    // Every statement uses IF NOT EXISTS, so running create where a table already exists leaves
    // that table and its rows as they are.
    override fun create(driver: SqlDriver) {
      // ON CONFLICT REPLACE on id means that inserting an id that already exists replaces that row
      // instead of failing.
      driver.execute(null, "CREATE TABLE IF NOT EXISTS userVehicle (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,\n                        variantId INTEGER NOT NULL,\n                        nickname TEXT,\n                        vin TEXT,\n                        year INTEGER,\n                        photoURL TEXT,\n                        color TEXT,\n                        FOREIGN KEY (variantId) REFERENCES variant(id) ON DELETE CASCADE)", 0)
      // Deleting a vehicle removes its connector rows through ON DELETE CASCADE when SQLite
      // foreign-key enforcement is on.
      driver.execute(null, "CREATE TABLE IF NOT EXISTS userVehicleConnectors (vehicleId INTEGER NOT NULL,\n                                                  connectorId INTEGER NOT NULL,\n                                                  PRIMARY KEY(vehicleId, connectorId),\n                                                  FOREIGN KEY (vehicleId) REFERENCES userVehicle(id) ON DELETE CASCADE)", 0)
      driver.execute(null, "CREATE TABLE IF NOT EXISTS brand (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,\n                        name TEXT NOT NULL)", 0)
      driver.execute(null, "CREATE TABLE IF NOT EXISTS model (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,\n                        name TEXT NOT NULL,\n                        picUrl TEXT,\n                        brandId INTEGER NOT NULL,\n                        FOREIGN KEY(brandId) REFERENCES brand(id) ON DELETE CASCADE)", 0)
      driver.execute(null, "CREATE TABLE IF NOT EXISTS variant (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,\n                        name TEXT NOT NULL,\n                        modelId INTEGER NOT NULL,\n                        FOREIGN KEY(modelId) REFERENCES brand(id) ON DELETE CASCADE)", 0)
      driver.execute(null, "CREATE TABLE IF NOT EXISTS variantConnectors (variantId INTEGER NOT NULL,\n                                              connectorId INTEGER NOT NULL,\n                                              PRIMARY KEY(variantId, connectorId),\n                                              FOREIGN KEY (variantId) REFERENCES variant(id) ON DELETE CASCADE)", 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Version 2 added the connector tables
      if (oldVersion <= 1 && newVersion > 1) {
        // Example: going from oldVersion 1 to newVersion 2 creates both tables, and going from 2
        // to 3 runs nothing here. IF NOT EXISTS leaves tables that are already there untouched.
        driver.execute(null, "CREATE TABLE IF NOT EXISTS userVehicleConnectors (vehicleId INTEGER NOT NULL,\n                                                connectorId INTEGER NOT NULL,\n                                                PRIMARY KEY(vehicleId, connectorId),\n                                                FOREIGN KEY (vehicleId) REFERENCES userVehicle(id) ON DELETE CASCADE)", 0)
        driver.execute(null, "CREATE TABLE IF NOT EXISTS variantConnectors (variantId INTEGER NOT NULL,\n                                              connectorId INTEGER NOT NULL,\n                                              PRIMARY KEY(variantId, connectorId),\n                                              FOREIGN KEY (variantId) REFERENCES variant(id) ON DELETE CASCADE)", 0)
      }
    }
  }
}
