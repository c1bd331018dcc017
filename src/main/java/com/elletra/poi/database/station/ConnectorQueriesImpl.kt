/*
 * Reads and writes rows of the connector table through a shared SqlDriver. The two selects return
 * lazy Query objects that register themselves in byIdQueries or byStationIdQueries and run their
 * SQL only when executed. Inserts and deletes run at once, then call notifyQueries with listener
 * lists gathered from this object and from the station queries on the shared database, so those
 * queries run again. Every mapper reads columns by index in table order: id, station_id,
 * external_id, name, speed, mode.
 */
package com.elletra.poi.database.station

import com.elletra.poi.database.Connector
import com.elletra.poi.database.Connector.ConnectorImpl
import com.elletra.poi.database.ConnectorQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class ConnectorQueriesImpl(
  private val database: StationDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ConnectorQueries {
  /**
   * Listener list handed to Query by each ConnectorByIdQuery, so connector writes can reach those
   * queries.
   */
  internal val byIdQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for the queries built by mapByStationId.
   */
  internal val byStationIdQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Nothing in this file adds to this list, but every connector write includes it in the notified
   * set.
   */
  internal val connectorQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Supplies a mapper that packs the six columns into a ConnectorImpl.
   */
  override fun selectById(id: Long): Query<Connector> = getByIdMapped(id)
  { id, station_id_, external_id, name, speed, mode ->
    ConnectorImpl(id, station_id_, external_id, name, speed, mode)
  }

  /**
   * The !! on columns 0, 1 and 3 matches their NOT NULL columns. Speed is stored as REAL, so it is
   * read as Double and narrowed to Float, and a NULL stays null.
   */
  fun <T : Any> getByIdMapped(
    id: Long,
    mapper: (
      id: Long,
      station_id: Long,
      external_id: String?,
      name: String,
      speed: Float?,
      mode: String?
    ) -> T
  ): Query<T> = ConnectorByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getDouble(4)?.toFloat(),
      cursor.getString(5)
    )
  }

  override fun <T : Any> mapByStationId(
    station_id: Long,
    mapper: (
      id: Long,
      station_id: Long,
      external_id: String?,
      name: String,
      speed: Float?,
      mode: String?
    ) -> T
  ): Query<T> = ConnectorByStationIdQuery(station_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getDouble(4)?.toFloat(),
      cursor.getString(5)
    )
  }

  /**
   * Despite the name, this removes every connector of the given station, not one connector by its
   * id.
   */
  override fun deleteById(station_id: Long) {
    driver.execute(-1197911344, """DELETE FROM connector WHERE station_id = ?1""", 1) {
          bindLong(1, station_id)
        }
    // The lambda gathers the lists when notifyQueries calls it, and it joins them with +, so
    // station queries built on connector data run again too.
    notifyQueries(-1197911344) {
      database.connectorQueries.byIdQueries +
      database.connectorQueries.byStationIdQueries +
      database.connectorQueries.connectorQueries +
      database.stationQueries.connectorSpeedAndTypeQueries +
      database.stationQueries.connectorSpeedQueries
    }
  }

  /**
   * A null id lets SQLite pick the key, since id is INTEGER PRIMARY KEY. Because of ON CONFLICT
   * REPLACE in the schema, an existing id overwrites its old row instead of failing.
   */
  override fun insert(
    id: Long?,
    station_id: Long,
    external_id: String?,
    name: String,
    speed: Float?,
    mode: String?
  ) {
    // The values are positional, so the bind order must follow the column order of CREATE TABLE
    // connector.
    driver.execute(-69319690,
        """INSERT INTO connector VALUES(?1,?2,?3,?4,?5,?6)""", 6) {
          bindLong(1, id)
          bindLong(2, station_id)
          bindString(3, external_id)
          bindString(4, name)
          // Speed is widened back to Double for the REAL column, and null is bound as NULL.
          bindDouble(5, speed?.toDouble())
          bindString(6, mode)
        }
    notifyQueries(-69319690) {
      database.connectorQueries.byIdQueries +
      database.connectorQueries.byStationIdQueries +
      database.connectorQueries.connectorQueries +
      database.stationQueries.connectorSpeedAndTypeQueries +
      database.stationQueries.connectorSpeedQueries
    }
  }

  /**
   * Inner class, so execute can use the outer driver and the query can register in byIdQueries.
   */
  private inner class ConnectorByIdQuery<out T : Any>(
    val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(byIdQueries, mapper) {
    override fun execute(): SqlCursor {
      // SELECT * yields columns in table order, which the index-based mapper in getByIdMapped
      // depends on.
      return driver.executeQuery(113273483,
          """SELECT * FROM connector WHERE id = ?1""", 1) {
            bindLong(1, id)
          }
    }

    override fun toString(): String = "Connector.sq:getByID"
  }

  /**
   * Same pattern as ConnectorByIdQuery, but filtered by station and registered in
   * byStationIdQueries.
   */
  private inner class ConnectorByStationIdQuery<out T : Any>(
    val stationId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(byStationIdQueries, mapper) {
    override fun execute(): SqlCursor {
      return driver.executeQuery(-1591292449,
        """SELECT * FROM connector WHERE station_id = ?1""", 1) {
          bindLong(1, stationId)
        }
    }

    override fun toString(): String = "Connector.sq:getByStationId"
  }
}
