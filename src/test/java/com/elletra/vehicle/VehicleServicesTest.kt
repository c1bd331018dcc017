package com.elletra.vehicle

import android.app.Application
import com.elletra.connector.ConnectorTypeService
import com.elletra.connector.usingSelravelForAndroid
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.SelravelClientTest
import com.elletra.selravel.standin.SelravelStandInServer
import com.elletra.utils.ByteArrayEncoder
import com.elletra.vehicle.cached.SelectedVehicleService
import com.elletra.vehicle.cached.VehicleRepository
import com.elletra.authentication.AuthenticationService
import com.elletra.authentication.createAuthenticationService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The vehicle services, built by the factories the app uses, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleServicesTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server starts when the test object is created, so the client below can take its url;
     * JUnit makes a new instance for each test method.
     */
    private val server = SelravelStandInServer().start()
    private val client = SelravelOAuthClient("id", "secret", false, server.url, null, null, SelravelClientTest.wallet()) {}
    /**
     * Passes the bytes through as text, so the picture bytes of "jpg" reach the repository as the
     * string "jpg".
     */
    private val encoder = object : ByteArrayEncoder {
        override fun encode(bytes: ByteArray) = String(bytes)
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a new repository over the same context; the second call below is what acts
     * as the fresh start.
     */
    private fun vehicles() = VehicleRepository.usingSelravelForAndroid(context, client, encoder)

    /**
     * Also builds a new service on each call, so every selection check reads through a fresh
     * instance rather than one that kept state.
     */
    private fun selection(vehicles: VehicleRepository) = SelectedVehicleService.forAndroid(context,
        ConnectorTypeService.usingSelravelForAndroid(context, client.getSelravelClient()), vehicles)

    @Test
    fun addSelectAndRemoveVehicles() = runBlocking {
        // Registration comes first, and through the same client that the repositories use.
        AuthenticationService.createAuthenticationService(client) {}.register("eva@example.com", "secret123", "en", false, true)
        val vehicles = vehicles()
        // Requested before observeBrands is read, whose first value is then forced non-null with
        // !!.
        vehicles.requestAllBrandListingUpdate()
        val kia = vehicles.observeBrands().first()!!.first { it.brand.name == "Kia" }.models.single().variants.single()
        val leaf = vehicles.observeBrands().first()!!.first { it.brand.name == "Nissan" }.models.single().variants.single()
        val firstId = vehicles.addUserVehicle(kia, "KNA123", "Daily")
        // Naming the nickname skips the VIN, so its default applies.
        val secondId = vehicles.addUserVehicle(leaf, nickname = "Weekend")
        val first = vehicles.getUserVehicleById(firstId)
        // Expects the vehicles in the order they were added.
        assertEquals(listOf("Kia" to "Daily", "Nissan" to "Weekend"),
            vehicles.observeVehicles().first().map { it.spec.brand.name to it.nickname })
        vehicles.updateUserVehiclePicture(first, "jpg".byteInputStream())
        // Re-read by id, since the object in first was fetched before the upload.
        assertNotNull(vehicles.getUserVehicleById(firstId).photoURL)

        selection(vehicles).setSelectedVehicle(first)
        // On a new start the selection is read before the vehicles load, and is kept.
        val reloaded = vehicles()
        // This read comes before requestUserVehiclesUpdate, so the selection is read while the
        // reloaded repository has no vehicles; the assert below checks that the id survived.
        selection(reloaded).selectedVehicleFlow().first()
        reloaded.requestUserVehiclesUpdate()
        assertEquals(firstId, selection(reloaded).selectedVehicleFlow().first()?.id)

        // Removing the selected vehicle falls back to the last one left, then to none.
        reloaded.deleteUserVehicle(first)
        // Waits until the service emits a vehicle again, so the preference read below comes after
        // the service has chosen the fallback.
        selection(reloaded).selectedVehicleFlow().first { it != null }
        assertEquals(secondId, VehiclePreferences(context).getSelectedVehicleId())
        // Fetched again by id to pass the current object to the delete.
        reloaded.deleteUserVehicle(reloaded.getUserVehicleById(secondId))
        assertEquals(emptyList<Any>(), reloaded.observeVehicles().first())
        // One emission is taken with no vehicles left, before the stored id is checked to be
        // cleared.
        selection(reloaded).selectedVehicleFlow().first()
        assertNull(VehiclePreferences(context).getSelectedVehicleId())
    }
}
