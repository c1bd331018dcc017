/*
 * Runs the SQL for the StationStartedSession table through two writes and two observable reads.
 * Each write binds six parameters, encodes OffsetDateTime values through the database's column
 * adapters, and then notifies both listener lists so that live read queries re-execute. Each read
 * returns a Query whose execute runs a SELECT and whose mapper decodes each cursor row back
 * through the same adapters.
 */
package com.elletra.poi.database.stationsession

import com.elletra.sessions.db.SessionQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import org.threeten.bp.OffsetDateTime

internal class StationStartedSessionQueries(
  private val database: StationStartedSessionDatabase,
    private val driver: SqlDriver
): TransacterImpl(driver),SessionQueries {

  /**
   * Copy-on-write lets listeners be added or removed while a notification iterates over the list.
   */
  private val recentSessionsQueryList: MutableList<Query<*>> = copyOnWriteList()

  internal val recentSessionsQueries: MutableList<Query<*>>
    get() = recentSessionsQueryList

  private val sessionByStopIdQueryList: MutableList<Query<*>> = copyOnWriteList()

  internal val sessionByStopIdQueries: MutableList<Query<*>>
    get() = sessionByStopIdQueryList

  override fun updateSession(
    StationID: Long,
    startTime: OffsetDateTime,
    endTime: OffsetDateTime?,
    stopID: Long?,
    sessionID: Long?,
    id: Long
  ) {
    // The row is matched by id, and all five other columns are overwritten, so a null endTime,
    // stopID or sessionID clears the stored value.
    driver.execute(746899641,"""
    |UPDATE StationStartedSession
    |    SET station_id = ?1,
    |        startTime = ?2,
    |        endTime = ?3,
    |        stopID = ?4,
    |        sessionID = ?5
    |    WHERE id = ?6
    """.trimMargin(), 6) {
      bindLong(1, StationID)
      bindString(2, database.StationStartedSessionAdapter.startTimeAdapter.encode(startTime))
      // A null endTime binds SQL NULL instead of passing through the adapter.
      bindString(3, endTime?.let { database.StationStartedSessionAdapter.endTimeAdapter.encode(it) })
      bindLong(4, stopID)
      bindLong(5, sessionID)
      bindLong(6, id)
    }
    // Both lists are notified because a change can alter the rows that either read returns.
    notifyQueries(746899641, {
      database.getSessionAdapter().recentSessionsQueries +
          database.getSessionAdapter().sessionByStopIdQueries
    })
  }

  override fun insertSession(
    id: Long?,
    StationID: Long,
    startTime: OffsetDateTime,
    endTime: OffsetDateTime?,
    stopID: Long?,
    sessionID: Long?
  ) {
    // Values bind in table column order. A null id lets AUTOINCREMENT assign the next key, and a
    // sessionID that is already present violates its UNIQUE constraint, which makes the insert
    // fail.
    driver.execute(1633485792,
        "INSERT INTO StationStartedSession VALUES(?1,?2,?3,?4,?5,?6)", 6){
          bindLong(1, id)
          bindLong(2, StationID)
          bindString(3, database.StationStartedSessionAdapter.startTimeAdapter.encode(startTime))
          bindString(4, endTime?.let { database.StationStartedSessionAdapter.endTimeAdapter.encode(it) })
          bindLong(5, stopID)
          bindLong(6, sessionID)
        }
    notifyQueries(1633485792, {
      database.getSessionAdapter().recentSessionsQueries +
          database.getSessionAdapter().sessionByStopIdQueries
    })
  }

  /**
   * Selects every row for stationId, ordered by the stored startTime text in descending order, so
   * the order follows how the adapter encodes times. SELECT * yields columns in table order, so
   * indices 0 to 5 are id, station_id, startTime, endTime, stopID and sessionID. The non-null
   * asserts match the NOT NULL columns.
   */
  override fun <T : Any> queryByTimestamp(
    stationId: Long,
    mapper: (
      id: Long,
      station_id: Long,
      startTime: OffsetDateTime,
      endTime: OffsetDateTime?,
      stopID: Long?,
      sessionID: Long?
    ) -> T
  ): Query<T> =
    RecentSessionsForStationQuery(stationId) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        database.StationStartedSessionAdapter.startTimeAdapter.decode(cursor.getString(2)!!),
        cursor.getString(3)?.let { database.StationStartedSessionAdapter.endTimeAdapter.decode(it) },
        cursor.getLong(4),
        cursor.getLong(5)
      )
    }

  /**
   * Selects the rows whose stopID equals stopId, or the rows with no stopID when stopId is null.
   */
  override fun <T : Any> queryByStartTime(
    stopId: Long?,
    mapper: (
      id: Long,
      station_id: Long,
      startTime: OffsetDateTime,
      endTime: OffsetDateTime?,
      stopID: Long?,
      sessionID: Long?
    ) -> T
  ): Query<T> =
    SessionByStopIdQuery(stopId) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        database.StationStartedSessionAdapter.startTimeAdapter.decode(cursor.getString(2)!!),
        cursor.getString(3)?.let { database.StationStartedSessionAdapter.endTimeAdapter.decode(it) },
        cursor.getLong(4),
        cursor.getLong(5)
      )
    }

  /**
   * Registers with recentSessionsQueries, so every insert or update notifies this query.
   */
  private inner class RecentSessionsForStationQuery<out T : Any>(
    @JvmField
    val stationId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(recentSessionsQueries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1974414368,
        """SELECT * FROM StationStartedSession WHERE station_id = ?1 ORDER BY startTime DESC""",
    1) {
      bindLong(1, stationId)
    }

    override fun toString(): String = "StationHistory.sq:getRecentSessionsForStation"
  }

  private inner class SessionByStopIdQuery<out T : Any>(
    @JvmField
    val stopId: Long?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(sessionByStopIdQueries, mapper) {
    /**
     * The null identifier keeps the driver from caching the statement, whose text differs between
     * the null and non-null forms.
     */
    override fun execute(): SqlCursor {
      // A null stopID can only be matched with IS, so the statement is built per call
      return driver.executeQuery(null,
          """SELECT * FROM StationStartedSession WHERE stopID ${if (stopId == null) "IS" else "="} ?1""", 1) {
        bindLong(1, stopId)
      }
    }

    override fun toString(): String = "StationHistory.sq:getSessionByStopID"
  }
}
