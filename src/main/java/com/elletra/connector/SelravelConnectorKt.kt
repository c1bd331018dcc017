package com.elletra.connector

import android.content.Context
import com.elletra.connector.database.ConnectorDatabase
import com.elletra.selravel.SelravelClient
import com.squareup.sqldelight.android.AndroidSqliteDriver

/**
 * Wires a connector type service that fetches from the network client and caches results in a
 * local SQLite file.
 */
fun ConnectorTypeService.Companion.usingSelravelForAndroid(
    context: Context,
    selravelClient: SelravelClient
): ConnectorTypeService {
    val liveSource = LiveConnectorTypeSource.usingSelravel(selravelClient)
    // The database file name must stay the same across releases or the cached types are lost.
    val driver = AndroidSqliteDriver(ConnectorDatabase.schema(), context, "connectors.db")
    val persistSource = ConnectorTypeCache.usingSQLite(
        ConnectorDatabase(driver)
    )
    // Live source first, cache second, matching the constructor order.
    return CachedConnectorTypeService(liveSource, persistSource)
}
