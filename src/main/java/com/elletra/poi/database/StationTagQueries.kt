/*
 * Deletes all tags of a station and inserts single named tags.
 */
package com.elletra.poi.database

import com.squareup.sqldelight.Transacter

interface StationTagQueries : Transacter {
    public fun deleteStationTags(stationId: Long)

    public fun insertStationTag(stationId: Long, name: String)
}
