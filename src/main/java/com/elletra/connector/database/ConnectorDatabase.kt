/*
 * Declares the connector database entry point: its companion returns the schema and builds
 * instances through extension members on the interface's class, so callers never name the
 * implementing type.
 */
package com.elletra.connector.database

import com.elletra.connector.database.impl.newInstance
import com.elletra.connector.database.impl.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface ConnectorDatabase : Transacter {
  val connectorTypeQueries: ConnectorTypeQueries

  companion object {
    fun schema(): SqlDriver.Schema = ConnectorDatabase::class.schema

    operator fun invoke(driver: SqlDriver): ConnectorDatabase = ConnectorDatabase::class.newInstance(driver)
  }
}
