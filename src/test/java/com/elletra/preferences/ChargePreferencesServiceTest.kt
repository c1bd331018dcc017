/*
 * Wires a chain against the SelravelStandInServer: an OAuth client with the app's token wallet, a
 * registered user, connector types, a vehicle repository, the selected vehicle service and the
 * preferences service. The first test checks that the connector filter follows the selected
 * vehicle and writes back to its connector ids. It also checks that the payment filter never ends
 * with both options off. The second test checks that the German flat rates popup state survives a
 * new service instance.
 */
package com.elletra.preferences

import android.app.Application
import app.core.survey.germanflatrates.GermanFlatRatesService
import com.elletra.connector.ConnectorTypeService
import com.elletra.connector.usingSelravelForAndroid
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.SelravelClientTest
import com.elletra.selravel.standin.SelravelStandInServer
import com.elletra.utils.ByteArrayEncoder
import com.elletra.vehicle.cached.SelectedVehicleService
import com.elletra.vehicle.cached.VehicleRepository
import com.elletra.vehicle.forAndroid
import com.elletra.vehicle.usingSelravelForAndroid
import com.elletra.authentication.AuthenticationService
import com.elletra.authentication.createAuthenticationService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChargePreferencesServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test starts its own server and stops it
     * afterwards.
     */
    private val server = SelravelStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun chargePreferencesFollowTheSelectedVehicle() = runBlocking {
        val client = SelravelOAuthClient("id", "secret", false, server.url, null, null, SelravelClientTest.wallet()) {}
        // Registers the user on the server before any user-scoped call below.
        AuthenticationService.createAuthenticationService(client) {}.register("eva@example.com", "secret123", "en", false, true)
        val connectors = ConnectorTypeService.usingSelravelForAndroid(context, client.getSelravelClient())
        // Loads the server's connector types, which the id-to-name mapping depends on: id 2 shows
        // as Combo and CHAdeMO maps back to id 3.
        connectors.requestAllConnectorTypesUpdate()
        val vehicles = VehicleRepository.usingSelravelForAndroid(context, client, object : ByteArrayEncoder {
            override fun encode(bytes: ByteArray) = String(bytes)
        })
        vehicles.requestAllBrandListingUpdate()
        // Adds the first variant of the first model of the first brand and reads the stored
        // vehicle back by the returned id.
        val vehicle = vehicles.getUserVehicleById(vehicles.addUserVehicle(vehicles.observeBrands().first()!![0].models[0].variants[0]))
        // Connector id 2 is what makes the initial filter read Combo.
        vehicles.saveUserVehicle(vehicle, listOf(2L))
        val selection = SelectedVehicleService.forAndroid(context, connectors, vehicles)
        selection.setSelectedVehicle(vehicle)
        val preferences = PreferencesService.usingSelravelForAndroid(context, selection, client)
        assertEquals(listOf("Combo"), preferences.getPreferencesFlow().first().connectorTypes)

        preferences.updateSearchParameters { it.copy(connectorTypes = listOf("CHAdeMO"), mustBePayableViaApp = true) }
        // Changing the filter's connector types rewrote the selected vehicle's connector ids to 3.
        assertEquals(listOf(3L), vehicles.getConnectorIds(vehicle))
        assertEquals(listOf("CHAdeMO"), preferences.getPreferencesFlow().first().connectorTypes)

        // Turning off the last payment option keeps the other one on.
        preferences.updateSearchParameters { it.copy(mustBePayableViaApp = false, mustBePayableViaRfid = false) }
        preferences.getPreferencesFlow().first().run { assertFalse(mustBePayableViaApp); assertTrue(mustBePayableViaRfid) }
    }

    @Test
    fun germanFlatRatesPopupIsPendingUntilHandled() {
        val service = GermanFlatRatesService.forAndroid(context)
        assertTrue(service.isPending())
        service.markHandled()
        // A fresh instance on the same context still sees the handled state, so it is persisted
        // rather than held in memory.
        assertFalse(GermanFlatRatesService.forAndroid(context).isPending())
    }
}
