package com.elletra.poi.database

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.OffsetDateTime

/**
 * Maps the last_static_change column from its stored String to OffsetDateTime.
 */
class StationAdapter(val last_static_changeAdapter: ColumnAdapter<OffsetDateTime, String>)
