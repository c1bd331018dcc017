/*
 * Tests the vehicle repository over a SQLDelight database, built with two DAOs that share one
 * Database. The first test saves the catalogue, one user vehicle and its connector ids, reads each
 * of them back, then saves smaller or changed data and checks that it replaces what was there
 * rather than adding to it. The second test writes a version 1 schema by hand, which has no
 * connector tables. Opening it through Database.Schema must then let connector ids be stored.
 */
package com.elletra.vehicle.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.ModelListing
import app.vehicle.catalog.Vehicle
import app.vehicle.catalog.VehicleBrand
import app.vehicle.catalog.VehicleModel
import app.vehicle.catalog.VehicleSpec
import app.vehicle.catalog.VehicleVariant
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
class VehicleStoreTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Ids are kept apart by level: brands 1 and 2, models 10 and 20, variants 100, 101 and 200.
     */
    private val brand = VehicleBrand(1, "Volkswagen")
    private val model = VehicleModel(10, "ID.3", "https://example.org/id3.png")
    private val variant = VehicleVariant(100, "Pro", emptyList())
    private val catalogue = listOf(
        BrandListing(brand, listOf(ModelListing(model, listOf(variant, VehicleVariant(101, "Pro S", emptyList()))))),
        BrandListing(VehicleBrand(2, "Renault"), listOf(ModelListing(VehicleModel(20, "Zoe", null), listOf(VehicleVariant(200, "R135", emptyList())))))
    )
    /**
     * Vehicle 7 uses variant 100, the first variant of the first brand.
     */
    private val car = Vehicle(7, VehicleSpec(brand, model, variant), "WVW123", "Daily", 2021, "blue", null)

    private fun repository(database: Database) =
        VehicleRepositoryImpl(VehicleSpecDAO(database.vehicleSpecQueries), UserVehicleDAO(database.userVehicleQueries))

    @Test
    fun storesTheCatalogueVehiclesAndTheirConnectors() = runBlocking {
        // A file-backed database named vehicles.db, the same name that the migration test opens.
        val repository = repository(Database(AndroidSqliteDriver(Database.Schema, context, "vehicles.db")))

        repository.saveConnectors(catalogue)
        repository.saveVehicles(listOf(car))
        repository.saveConnectorIds(car, listOf(3, 4))
        assertEquals(catalogue, repository.getConnectors())
        assertEquals(listOf(car), repository.getVehicles())
        // Sorted because the order of stored ids isn't asserted; the Ints 3 and 4 come back as the
        // Longs 3L and 4L.
        assertEquals(listOf(3L, 4L), repository.getConnectorIds(car).sorted())

        // Saves only the Volkswagen listing; the assert below expects Renault to be gone, so a
        // save replaces the whole catalogue.
        repository.saveConnectors(catalogue.take(1))
        // Same id 7 with a new nickname; expecting one vehicle means the row is replaced by id
        // rather than duplicated.
        repository.saveVehicles(listOf(car.copy(nickname = "Weekend")))
        // [5] must replace [3, 4] entirely, as the assert below checks.
        repository.saveConnectorIds(car, listOf(5))
        assertEquals(catalogue.take(1), repository.getConnectors())
        assertEquals(listOf("Weekend"), repository.getVehicles().map { it.nickname })
        assertEquals(listOf(5L), repository.getConnectorIds(car))
    }

    @Test
    fun aVersionOneDatabaseGainsTheConnectorTables() = runBlocking {
        // The database directory may not exist yet, and SQLite can't create a file in a missing
        // directory, hence mkdirs.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("vehicles.db").apply { parentFile!!.mkdirs() }, null).use {
            // These four tables hold the user's vehicles and the catalogue; version 1 has no table
            // for connector ids.
            it.execSQL("CREATE TABLE userVehicle (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE, variantId INTEGER NOT NULL, nickname TEXT, vin TEXT, year INTEGER, photoURL TEXT, color TEXT)")
            it.execSQL("CREATE TABLE brand (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE, name TEXT NOT NULL)")
            it.execSQL("CREATE TABLE model (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE, name TEXT NOT NULL, picUrl TEXT, brandId INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE variant (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE, name TEXT NOT NULL, modelId INTEGER NOT NULL)")
            // Because the stored version is 1, the driver runs Database.Schema's migration when it
            // opens this file.
            it.version = 1
        }
        val repository = repository(Database(AndroidSqliteDriver(Database.Schema, context, "vehicles.db")))

        // Only works if the migration added the connector tables.
        repository.saveConnectorIds(car, listOf(3))
        assertEquals(listOf(3L), repository.getConnectorIds(car))
    }
}
