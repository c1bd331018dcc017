/*
 * SQLDelight queries for opening-hours rows: insert one span for a station at a given index, or
 * delete one by id.
 */
package com.elletra.poi.database

import com.squareup.sqldelight.Transacter

interface OpeningHoursQueries : Transacter {

    fun insertOpeningHours(
        stationId: Long,
        perStationIndex: Long,
        fromDay: Long,
        toDay: Long,
        fromTime: String,
        toTime: String
    )

    fun deleteById(opening_hours_id: Long)
}
