package com.elletra.app.feature.car

import android.os.Looper
import com.elletra.analytics.RecordingCrashlytics
import com.elletra.analytics.RecordingFirebaseAnalytics
import com.elletra.analytics.RecordingFlurryAgent
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Value
import com.elletra.app.feature.car.add.CarAddViewModel
import com.elletra.app.feature.car.details.CarDetailsViewModel
import com.elletra.app.feature.car.list.CarListViewModel
import com.elletra.app.feature.car.selection.CarSelectViewModel
import com.elletra.app.feature.connector.ConnectorGroup
import com.elletra.selravel.standin.SelravelStandInServer
import com.elletra.vehicle.cached.SelectedVehicleService
import com.elletra.vehicle.cached.VehicleRepository
import h.d.authentication.AuthenticationService
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The car screens' view models, created as the screens create them, on the start's Koin graph and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingFirebaseAnalytics::class, RecordingCrashlytics::class, RecordingFlurryAgent::class])
class CarViewModelsTest {

    companion object {
        private val server = SelravelStandInServer()
        private var users = 0

        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            System.setProperty("elletra.backend", server.start().url)
        }

        @AfterClass
        @JvmStatic
        fun reset() {
            System.clearProperty("elletra.backend")
            server.stop()
        }
    }

    private val koin = KoinContextHandler.get()
    private val vehicles = koin.get<VehicleRepository>()

    init {
        runBlocking { koin.get<AuthenticationService>().register("eva${++users}@example.com", "Secret123", "en", false, true) }
    }

    @After
    fun stop() = stopKoin()

    /** Runs the main looper until [condition] holds, as the screens' observers would see it. */
    private fun <T> awaitValue(read: () -> T, condition: (T) -> Boolean = { it != null }, tries: Int = 500): T {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (condition(it)) return it }
            Thread.sleep(10)
        }
        return read()
    }

    private fun variant(brand: String) = runBlocking {
        vehicles.requestAllBrandListingUpdate()
        vehicles.observeBrands().first()!!.first { it.brand.name == brand }.models.single().variants.single()
    }

    @Test
    fun addingACarFromTheCatalogShowsItInTheList() {
        val add = CarAddViewModel().apply { loadInitialData() }
        val kia = awaitValue({ add.brands.value }, { !it.isNullOrEmpty() })!!.first { it.name == "Kia" }
        add.selectBrand(kia)
        assertEquals(CarAddViewModel.AddStep.MODEL, add.step.value)
        add.selectModel(add.models.value!!.single())
        assertEquals(CarAddViewModel.AddStep.VARIANT, add.step.value)
        // The start's validator asks for no VIN, so choosing the variant adds the car.
        add.selectVariant(add.variants.value!!.single())
        val id = (awaitValue({ add.vehicleIdResult.value }, { it is Value<*> }) as Value<*>).value

        val list = CarListViewModel().apply { loadInitialData() }
        val cars = awaitValue({ list.cars.value }, { !it.isNullOrEmpty() })!!
        assertEquals(listOf(Triple(id, "Kia", "e-Niro")), cars.map { Triple(it.id, it.spec.brand.name, it.spec.model.name) })
    }

    @Test
    fun editingAndDeletingACar() {
        val id = runBlocking { vehicles.addUserVehicle(variant("Kia"), nickname = "Daily") }
        val details = CarDetailsViewModel().apply { setVehicleId(id); loadInitialData() }
        details.nickname.observeForever { }
        details.pictureUrl.observeForever { }
        assertEquals("Daily", awaitValue({ details.nickname.value }, { it == "Daily" }))

        // A VIN of another length than 17 is refused: nothing is saved.
        details.saveVehicleDetailsInput("Weekend", "WVW123")
        assertNull(awaitValue({ details.saveStatus.value }, { false }, tries = 50))
        details.setSelectedConnectorTypeGroupings(listOf(ConnectorGroup.CHADEMO))
        details.saveVehicleDetailsInput("Weekend", "WVWZZZ1JZXW000001")
        assertEquals(EmptySuccess, awaitValue({ details.saveStatus.value }, { it == EmptySuccess }))
        val saved = runBlocking { vehicles.getUserVehicleById(id) }
        assertEquals("Weekend" to "WVWZZZ1JZXW000001", saved.nickname to saved.vin)
        assertEquals(listOf(3L), runBlocking { vehicles.getConnectorIds(saved) })

        // A picked picture is sent as the car's photo.
        val picture = File.createTempFile("car", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val defaultPicture = details.pictureUrl.value
        details.updateVehiclePicture(picture)
        assertEquals(EmptySuccess, awaitValue({ details.pictureStatus.value }, { it == EmptySuccess }))
        assertNotEquals(defaultPicture, awaitValue({ details.pictureUrl.value }, { it != defaultPicture }))

        details.onDeleteClicked()
        assertEquals(EmptySuccess, awaitValue({ details.deleteStatus.value }, { it == EmptySuccess }))
        assertEquals(emptyList<Any>(), runBlocking { vehicles.observeVehicles().first() })
    }

    @Test
    fun selectingACarForTheFilterSelectsItsConnectors() {
        runBlocking { vehicles.addUserVehicle(variant("Kia")) }
        val leafId = runBlocking { vehicles.addUserVehicle(variant("Nissan")) }
        // The connectors chosen on the car's details screen.
        runBlocking { vehicles.saveUserVehicle(vehicles.getUserVehicleById(leafId), listOf(1L, 3L)) }
        val select = CarSelectViewModel().apply { loadInitialData() }
        val leaf = awaitValue({ select.carList.value }, { it?.size == 2 })!!.single { it.id == leafId }

        select.onUserVehicleSelected(leaf)
        assertEquals(leafId, awaitValue({ select.selectedVehicle.value }, { it?.id == leafId })?.id)
        val connectors = runBlocking {
            withTimeout(5000) { koin.get<SelectedVehicleService>().selectedVehicleConnectorsFlow().first { !it.isNullOrEmpty() } }
        }
        assertEquals(listOf("Type 2", "CHAdeMO"), connectors?.map { it.name })
    }
}
