/*
 * Runs the connectorType SQL through the driver. Each query made by getAllConnectorTypes registers
 * in a shared listener list. Both writes notify that list after they execute, so live queries
 * re-run after a delete or insert.
 */
package com.elletra.connector.database.impl

import com.elletra.connector.database.ConnectorTypeQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class ConnectorTypeQueriesImpl(
  private val database: ConnectorDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ConnectorTypeQueries {

  /**
   * Listeners for queries made by getAllConnectorTypes. It is copy-on-write, so a notification can
   * iterate the list while listeners are added or removed.
   */
  internal val getAllConnectorTypes: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> getAllConnectorTypes(mapper: (id: Long, name: String) -> T): Query<T> =
      Query(-2060093700, getAllConnectorTypes, driver, "ConnectorType.sq",
      "getAllConnectorTypes", "SELECT * FROM connectorType") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!
    )
  }

  override fun deleteAll() {
    driver.execute(-156961763, """DELETE FROM connectorType""", 0)
    notifyQueries(-156961763) { database.connectorTypeQueries.getAllConnectorTypes }
  }

  override fun insert(id: Long?, name: String) {
    // Values bind to the table's columns in order, so this statement depends on the table keeping
    // id first and name second.
    driver.execute(1654726557, """INSERT INTO connectorType VALUES(?1,?2)""", 2) {
          bindLong(1, id)
          bindString(2, name)
        }
    notifyQueries(1654726557) { database.connectorTypeQueries.getAllConnectorTypes }
  }
}
