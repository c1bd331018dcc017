/*
 * A SQLite cache for connector types that builds each row through the ConnectorType constructor.
 * On store, it replaces the whole table.
 */
package com.elletra.connector

import app.charging.station.ConnectorType
import com.elletra.connector.database.ConnectorTypeQueries

class SqlConnectorTypeRepository(
    private val connectorTypeQueries: ConnectorTypeQueries
) : ConnectorTypeCache {
    override suspend fun loadConnectorTypes(): List<ConnectorType> {
        return connectorTypeQueries.getAllConnectorTypes(::ConnectorType).executeAsList()
    }

    override suspend fun storeConnectorTypes(connectorTypes: List<ConnectorType>) {
        // Deleting and reinserting inside one transaction means readers never see a half-written
        // list. An empty list leaves the table empty.
        connectorTypeQueries.transaction {
            connectorTypeQueries.deleteAll()
            for (connectorType in connectorTypes) {
                connectorTypeQueries.insert(connectorType.id, connectorType.name)
            }
        }
    }
}
