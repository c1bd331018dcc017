/*
 * Runs DatabaseImporter.ensureUpToDate on the Robolectric application and reads the imported
 * stations through the station mapper. The import date kept in the poiDbImportDate shared
 * preferences decides whether a start imports again. The first start imports and stores the
 * bundle's date. A later start with that date keeps the local database, and an older stored date
 * brings a fresh import.
 */
package com.elletra.poi.database

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseImporterTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Collects whatever the importer reports through its error callback; each test expects it to
     * stay empty.
     */
    private val errors = mutableListOf<Exception>()

    /**
     * Builds a new importer on each call and runs the check at once, so each call acts like one
     * app start.
     */
    private fun start() = DatabaseImporter(context, {}, { errors += it }).apply { ensureUpToDate() }

    private fun importDate() = context.getSharedPreferences("poiDbImportDate", Context.MODE_PRIVATE)
        .getString("poi_import_datetime", null)

    @Test
    fun firstStartImportsTheBundledStations() {
        val stations = start().databaseAccess.getStationMapper()

        val station = stations.buildStation(1001)!!
        assertEquals("Rathausplatz", station.stationInfo.name)
        assertEquals(listOf("Type2", "Combo"), station.connectors.map { it.name })
        assertEquals(2, station.stationInfo.openHours.openingRanges.size)
        assertEquals(listOf(1001L, 1002L), stations.findStations(48.0, 49.0, 10.0, 11.0, null, 0, false, false).map { it.id }.sorted())
        // The bundle's own date, which a later bundle is compared with.
        assertEquals("2021-03-01T00:00Z", importDate())
        assertEquals(emptyList<Exception>(), errors)
    }

    @Test
    fun theBundleIsImportedAgainOnlyWhenItIsNewerThanTheLastImport() {
        // Deleting a station makes a skipped import visible: the station comes back only if the
        // bundle is imported again.
        start().databaseAccess.getStationMapper().deleteStation(1001)

        // Same bundle, imported after its date: the local database stays as it is.
        assertNull(start().databaseAccess.getStationMapper().buildStation(1001))

        // The last import predates the bundle, as after an update that ships a newer one.
        context.getSharedPreferences("poiDbImportDate", Context.MODE_PRIVATE).edit()
            .putString("poi_import_datetime", "2020-01-01T00:00Z").commit()
        assertEquals("Rathausplatz", start().databaseAccess.getStationMapper().buildStation(1001)!!.stationInfo.name)
        // Compares the stored strings as text; the new import date must sort after the old one.
        assertTrue(importDate()!! > "2020-01-01T00:00Z")
        assertEquals(emptyList<Exception>(), errors)
    }
}
