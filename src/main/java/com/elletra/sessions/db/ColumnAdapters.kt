/*
 * Holds the SQLDelight adapters that store start and end OffsetDateTime values as strings.
 */
package com.elletra.sessions.db

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.OffsetDateTime

class ColumnAdapters(
  val startTimeAdapter: ColumnAdapter<OffsetDateTime, String>,
  val endTimeAdapter: ColumnAdapter<OffsetDateTime, String>
)
