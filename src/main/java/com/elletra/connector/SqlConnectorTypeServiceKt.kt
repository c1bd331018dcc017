/*
 * Creates the SQLite connector type cache from the database's connector type queries.
 */
package com.elletra.connector

import com.elletra.connector.database.ConnectorDatabase

fun ConnectorTypeCache.Companion.usingSQLite(
    connectorTypeSQLiteDatabase: ConnectorDatabase
): ConnectorTypeCache {
    return SqlConnectorTypeRepository(
        connectorTypeSQLiteDatabase.connectorTypeQueries
    )
}
