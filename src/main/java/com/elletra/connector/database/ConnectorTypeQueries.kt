/*
 * Declares the connectorType table queries: listing rows through a caller-supplied mapper,
 * clearing the table and inserting one row.
 */
package com.elletra.connector.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ConnectorTypeQueries : Transacter {
  public fun <T : Any> getAllConnectorTypes(mapper: (id: Long, name: String) -> T): Query<T>

  fun deleteAll()

  fun insert(id: Long?, name: String)
}
