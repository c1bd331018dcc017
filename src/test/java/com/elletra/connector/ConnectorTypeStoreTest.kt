/*
 * Stores two connector types in a SQLite-backed ConnectorTypeCache, then one other. Each load must
 * return exactly the last stored list in its order, so a store replaces all earlier rows rather
 * than adding to them.
 */
package com.elletra.connector

import android.app.Application
import app.charging.station.ConnectorType
import com.elletra.connector.database.ConnectorDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectorTypeStoreTest {

    @Test
    fun storingConnectorTypesReplacesTheStoredOnes() = runBlocking {
        // The driver opens the database file "connectors.db" with this schema in the test
        // application's context.
        val driver = AndroidSqliteDriver(ConnectorDatabase.schema(), RuntimeEnvironment.getApplication(), "connectors.db")
        val cache = ConnectorTypeCache.usingSQLite(ConnectorDatabase(driver))

        cache.storeConnectorTypes(listOf(ConnectorType(1, "Type 2"), ConnectorType(2, "CCS")))
        assertEquals(listOf(ConnectorType(1, "Type 2"), ConnectorType(2, "CCS")), cache.loadConnectorTypes())

        cache.storeConnectorTypes(listOf(ConnectorType(3, "CHAdeMO")))
        assertEquals(listOf(ConnectorType(3, "CHAdeMO")), cache.loadConnectorTypes())
    }
}
