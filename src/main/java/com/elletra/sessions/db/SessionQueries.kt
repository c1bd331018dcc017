/*
 * Declares session-table queries on a SQLDelight Transacter: inserting and updating a row, plus
 * two lookups that pass each row's six columns to a caller-supplied mapper and return a Query of
 * the mapped results.
 */
package com.elletra.sessions.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import org.threeten.bp.OffsetDateTime

interface SessionQueries : Transacter {
  fun insertSession(
    id: Long?,
    StationID: Long,
    startTime: OffsetDateTime,
    endTime: OffsetDateTime?,
    stopID: Long?,
    sessionID: Long?
  )

  /**
   * An update finds its row by the trailing id, while an insert takes id as nullable.
   */
  fun updateSession(
    StationID: Long,
    startTime: OffsetDateTime,
    endTime: OffsetDateTime?,
    stopID: Long?,
    sessionID: Long?,
    id: Long
  )

  fun <T : Any> queryByStartTime(
    stopId: Long?,
    mapper: (
      id: Long,
      station_id: Long,
      startTime: OffsetDateTime,
      endTime: OffsetDateTime?,
      stopID: Long?,
      sessionID: Long?
    ) -> T
  ): Query<T>

  fun <T : Any> queryByTimestamp(
    stationId: Long,
    mapper: (
      id: Long,
      station_id: Long,
      startTime: OffsetDateTime,
      endTime: OffsetDateTime?,
      stopID: Long?,
      sessionID: Long?
    ) -> T
  ): Query<T>
}
