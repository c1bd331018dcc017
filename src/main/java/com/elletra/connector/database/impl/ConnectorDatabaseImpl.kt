/*
 * Implements the connector database on a SQL driver and shares that driver with its query object.
 * It also defines schema version 1, which creates the connectorType table.
 */
package com.elletra.connector.database.impl

import com.elletra.connector.database.ConnectorDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class ConnectorDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), ConnectorDatabase {
  override val connectorTypeQueries: ConnectorTypeQueriesImpl = ConnectorTypeQueriesImpl(this,
      driver)

  internal object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    override fun create(driver: SqlDriver) {
      // ON CONFLICT REPLACE means inserting an id that already exists replaces that row instead of
      // failing.
      driver.execute(null, """CREATE TABLE IF NOT EXISTS connectorType (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                        name TEXT NOT NULL)""", 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
    }
  }
}
