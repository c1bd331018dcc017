package com.elletra.sessions.db

import h.e.a.a
import org.threeten.bp.j_2

/**
 * Holds the adapters that convert start and end times to and from their stored String form.
 */
class ColumnAdapters(
  val startTimeAdapter: a<j_2, String>,
  val endTimeAdapter: a<j_2, String>
)
