package com.elletra.sessions.db

import h.e.a.b
import h.e.a.f_2
import org.threeten.bp.j_2

interface SessionQueries : f_2 {
  /**
   * A null id is accepted here, unlike updateSession, which needs the id of an existing row.
   */
  fun insertSession(
    id: Long?,
    station_id: Long,
    start_time: j_2,
    end_time: j_2,
    energy_consumed: Long?,
    time_charged: Long?
  )

  fun updateSession(
    id: Long,
    start_time: j_2,
    end_time: j_2,
    energy_consumed: Long?,
    time_charged: Long?,
    station_id: Long
  )

  /**
   * Both queries hand each row's columns to the mapper, which builds the element type T of the
   * result.
   */
  fun <T : Any> queryByStartTime(
    start_time: Long?,
    mapper: (
      id: Long,
      station_id: Long,
      start_time: j_2,
      end_time: j_2,
      energy_consumed: Long?,
      time_charged: Long?
    ) -> T
  ): b<T>

  fun <T : Any> queryByTimestamp(
    timestamp: Long,
    mapper: (
      id: Long,
      station_id: Long,
      start_time: j_2,
      end_time: j_2,
      energy_consumed: Long?,
      time_charged: Long?
    ) -> T
  ): b<T>
}
