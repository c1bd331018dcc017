/*
 * A persistent store for connector types, loaded and saved as whole lists.
 */
package com.elletra.connector

import app.charging.station.ConnectorType

interface ConnectorTypeCache {
    suspend fun loadConnectorTypes(): List<ConnectorType>
    suspend fun storeConnectorTypes(connectorTypes: List<ConnectorType>)

    companion object
}
