/*
 * Factory extensions that wire the Selravel client in as the live source and a SQLite database in
 * as the cache, producing a CachedConnectorTypeService for Android.
 */
package com.elletra.connector

import android.content.Context
import com.elletra.connector.database.ConnectorDatabase
import com.elletra.selravel.SelravelClient
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.general.SelravelConnectorTypeInterface
import com.squareup.sqldelight.android.AndroidSqliteDriver

fun ConnectorTypeService.Companion.usingSelravelForAndroid(
    context: Context,
    selravelClient: SelravelClient
): ConnectorTypeService {
    val liveSource = LiveConnectorTypeSource.usingSelravel(selravelClient)
    // The database lives in the app's connectors.db file. The driver creates it from the schema
    // when the file is absent.
    val driver = AndroidSqliteDriver(ConnectorDatabase.schema(), context, "connectors.db")
    val persistSource = ConnectorTypeCache.usingSQLite(
        ConnectorDatabase(driver)
    )
    return CachedConnectorTypeService(liveSource, persistSource)
}

/**
 * Builds the repository from a wrapper that the client's interface factory creates for
 * SelravelConnectorTypeInterface.
 */
fun LiveConnectorTypeSource.Companion.usingSelravel(
    selravelClient: SelravelClient,
): LiveConnectorTypeSource {
    // The explicit type parameter ties the created wrapper to the connector type interface that
    // the repository is built from.
    val wrapper: SelravelInterfaceWrapper<SelravelConnectorTypeInterface> =
        selravelClient.createService(SelravelConnectorTypeInterface::class)
    return SelravelConnectorTypeRepository(wrapper)
}
