package com.elletra.app.feature.car

import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Value
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.car.add.CarAddViewModel
import com.elletra.app.feature.car.details.CarDetailsViewModel
import com.elletra.app.feature.car.list.CarListViewModel
import com.elletra.app.feature.car.selection.CarSelectViewModel
import com.elletra.app.feature.connector.ConnectorGroup
import com.elletra.vehicle.cached.SelectedVehicleService
import com.elletra.vehicle.cached.VehicleRepository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car screens' view models, created as the screens create them, on the start's Koin graph and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CarViewModelsTest : StandInAppTest() {

    /**
     * Declared before the init block, so it is taken from Koin before the sign-up runs; its calls
     * act for whoever is logged in when they are made.
     */
    private val vehicles = get<VehicleRepository>()

    init {
        signUp("eva${++users}@example.com")
    }

    companion object {
        private var users = 0
    }

    /**
     * Refreshes the brand listing, then reads the flow's first emission. The chained single()
     * calls throw unless the brand has exactly one model with exactly one variant.
     */
    private fun variant(brand: String) = runBlocking {
        vehicles.requestAllBrandListingUpdate()
        vehicles.observeBrands().first()!!.first { it.brand.name == brand }.models.single().variants.single()
    }

    @Test
    fun addingACarFromTheCatalogShowsItInTheList() {
        val add = CarAddViewModel().apply { loadInitialData() }
        val kia = add.brands.await { !it.isNullOrEmpty() }!!.first { it.name == "Kia" }
        add.selectBrand(kia)
        // Choosing a brand moves the flow to the model step, and choosing a model moves it to the
        // variant step.
        assertEquals(CarAddViewModel.AddStep.MODEL, add.step.value)
        add.selectModel(add.models.value!!.single())
        assertEquals(CarAddViewModel.AddStep.VARIANT, add.step.value)
        // The start's validator asks for no VIN, so choosing the variant adds the car.
        add.selectVariant(add.variants.value!!.single())
        // A Value in vehicleIdResult carries the new car's id, which the list check matches below.
        val id = (add.vehicleIdResult.await { it is Value<*> } as Value<*>).value

        val list = CarListViewModel().apply { loadInitialData() }
        val cars = list.cars.await { !it.isNullOrEmpty() }!!
        assertEquals(listOf(Triple(id, "Kia", "e-Niro")), cars.map { Triple(it.id, it.spec.brand.name, it.spec.model.name) })
    }

    @Test
    fun editingAndDeletingACar() {
        val id = runBlocking { vehicles.addUserVehicle(variant("Kia"), nickname = "Daily") }
        val details = CarDetailsViewModel().apply { setVehicleId(id); loadInitialData() }
        // Observed for the rest of the test so that these LiveData stay active; await only
        // observes while it is waiting.
        details.nickname.observeForever { }
        details.pictureUrl.observeForever { }
        assertEquals("Daily", details.nickname.await { it == "Daily" })

        // A VIN of another length than 17 is refused: nothing is saved.
        details.saveVehicleDetailsInput("Weekend", "WVW123")
        // The condition never holds, so this waits the full roughly twenty seconds and then shows
        // that no save status appeared.
        assertNull(details.saveStatus.await { false })
        // The CHAdeMO grouping is saved as connector id 3, which the read-back checks.
        details.setSelectedConnectorTypeGroupings(listOf(ConnectorGroup.CHADEMO))
        details.saveVehicleDetailsInput("Weekend", "WVWZZZ1JZXW000001")
        assertEquals(EmptySuccess, details.saveStatus.await { it == EmptySuccess })
        val saved = runBlocking { vehicles.getUserVehicleById(id) }
        assertEquals("Weekend" to "WVWZZZ1JZXW000001", saved.nickname to saved.vin)
        assertEquals(listOf(3L), runBlocking { vehicles.getConnectorIds(saved) })

        // A picked picture is sent as the car's photo.
        val picture = File.createTempFile("car", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val defaultPicture = details.pictureUrl.value
        details.updateVehiclePicture(picture)
        assertEquals(EmptySuccess, details.pictureStatus.await { it == EmptySuccess })
        // The picture URL has to change away from the default once the upload succeeds.
        assertNotEquals(defaultPicture, details.pictureUrl.await { it != defaultPicture })

        details.onDeleteClicked()
        assertEquals(EmptySuccess, details.deleteStatus.await { it == EmptySuccess })
        // After the delete, the first emission of the user's vehicles is empty.
        assertEquals(emptyList<Any>(), runBlocking { vehicles.observeVehicles().first() })
    }

    @Test
    fun selectingACarForTheFilterSelectsItsConnectors() {
        runBlocking { vehicles.addUserVehicle(variant("Kia")) }
        val leafId = runBlocking { vehicles.addUserVehicle(variant("Nissan")) }
        // The connectors chosen on the car's details screen.
        runBlocking { vehicles.saveUserVehicle(vehicles.getUserVehicleById(leafId), listOf(1L, 3L)) }
        val select = CarSelectViewModel().apply { loadInitialData() }
        // Waits until both cars are listed, then picks the Nissan by the id addVehicle returned.
        val leaf = select.carList.await { it?.size == 2 }!!.single { it.id == leafId }

        select.onUserVehicleSelected(leaf)
        assertEquals(leafId, select.selectedVehicle.await { it?.id == leafId }?.id)
        val connectors = runBlocking {
            // withTimeout fails the test after five seconds if the selected car's connectors never
            // come through non-empty.
            withTimeout(5000) { get<SelectedVehicleService>().selectedVehicleConnectorsFlow().first { !it.isNullOrEmpty() } }
        }
        assertEquals(listOf("Type2", "CHAdeMO"), connectors?.map { it.name })
    }
}
