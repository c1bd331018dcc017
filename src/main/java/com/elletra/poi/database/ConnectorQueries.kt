/*
 * SQLDelight query interface for connectors; because it is a Transacter, its calls can be grouped
 * in one transaction.
 */
package com.elletra.poi.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ConnectorQueries : Transacter {
    fun selectById(id: Long): Query<Connector>

    /**
     * Instead of building Connector objects, the query passes each row's six columns to mapper and
     * yields whatever it returns.
     */
    fun <T : Any> mapByStationId(
        station_id: Long,
        mapper: (
            id: Long,
            station_id: Long,
            external_id: String?,
            name: String,
            speed: Float?,
            mode: String?
        ) -> T
    ): Query<T>

    fun deleteById(id: Long)

    fun insert(
        id: Long?,
        station_id: Long,
        external_id: String?,
        name: String,
        speed: Float?,
        mode: String?
    )
}
