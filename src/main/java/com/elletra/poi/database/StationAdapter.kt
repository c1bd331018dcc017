package com.elletra.poi.database

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.j_2

/**
 * Maps the last_static_change column from its stored String to j_2.
 */
class StationAdapter(val last_static_changeAdapter: ColumnAdapter<j_2, String>)
