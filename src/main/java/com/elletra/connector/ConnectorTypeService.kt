/*
 * The contract for reading, refreshing and observing connector types. Its empty companion hosts
 * the factory extensions.
 */
package com.elletra.connector

import app.charging.station.ConnectorType
import kotlinx.coroutines.flow.Flow

interface ConnectorTypeService {
    suspend fun getAllConnectorTypes(): List<ConnectorType>
    suspend fun requestAllConnectorTypesUpdate()

    fun observeConnectorTypes(): Flow<List<ConnectorType>>

    companion object
}
