/*
 * Connector row model: the interface exposes only the owning stationId, while ConnectorImpl
 * carries every column.
 */
package com.elletra.poi.database

interface Connector {

    val stationId: Long

    data class ConnectorImpl(
        val id: Long,
        override val stationId: Long,
        val externalId: String?,
        val name: String,
        val speed: Float?,
        val mode: String?
    ) : Connector {
        /**
         * Prints one field per line under snake_case labels; trimMargin strips everything up to
         * and including each leading bar.
         */
        override fun toString(): String = """
    |Connector.Impl [
    |  id: $id
    |  station_id: $stationId
    |  external_id: $externalId
    |  name: $name
    |  speed: $speed
    |  mode: $mode
    |]
    """.trimMargin()
    }
}
