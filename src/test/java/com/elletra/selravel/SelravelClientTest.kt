/*
 * Drives SelravelOAuthClient against a SelravelStandInServer started for each test, with a no-op
 * analytics logger. The helpers signUp and email call the Retrofit interfaces directly after
 * assureNeededTokens, and every error the client reports lands in errors. The tests cover sign-up,
 * password login and refresh, a refused password, and a refused refresh. They also cover the
 * station endpoints with their model mapping, legacy session import, and how error codes and names
 * map to exceptions.
 */
package com.elletra.selravel

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.elletra.analytics.AnalyticsEvent
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.base.SelravelTokenWalletPreferences
import app.charging.station.Availability
import app.charging.station.TariffElement
import com.elletra.selravel.model.SelravelStationFilters
import com.elletra.selravel.model.toLiveStatsResponse
import com.elletra.selravel.oauth.RefreshableToken
import com.elletra.selravel.repository.station.ChargingStationMapInterface
import com.elletra.selravel.repository.authentication.UserCredentialsManipulationInterface
import com.elletra.selravel.repository.authentication.UserCredentialsManipulationInterface.RegisterUserParametersDTO
import com.elletra.selravel.repository.user.SelravelUserInterface
import com.elletra.selravel.standin.SelravelStandInServer
import com.elletra.utils.ElletraException
import com.elletra.utils.UserIsNotAuthenticatedException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime

/** The OAuth flows and error mapping of the client against the stand-in backend, with the app's token wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelravelClientTest {

    /**
     * ChargePreferencesServiceTest builds its client with wallet() too.
     */
    companion object {
        /**
         * Discards every event, message and error.
         */
        val analytics = object : AnalyticsLogger {
            override fun logEvent(event: AnalyticsEvent) = Unit
            override fun logMessage(message: String) = Unit
            override fun logError(message: String, throwable: Throwable, errorId: String) = Unit
        }

        /**
         * A new wallet over the Robolectric application's preferences on every call.
         */
        fun wallet() = SelravelTokenWalletPreferences(RuntimeEnvironment.getApplication(), analytics)
    }

    private val server = SelravelStandInServer().start()
    private val wallet = wallet()
    /**
     * Everything the client passes to its error callback, checked after the refresh tests.
     */
    private val errors = mutableListOf<SelravelError>()
    private val client = SelravelOAuthClient("id", "secret", false, server.url, null, null, wallet) { errors.add(it) }

    @After
    fun stop() = server.stop()

    /**
     * Ensures the client's tokens, posts the registration and returns only the HTTP status, so a
     * refused sign-up shows as a code instead of an exception.
     */
    private suspend fun signUp(email: String, password: String): Int {
        val api = client.getSelravelClient().createService(UserCredentialsManipulationInterface::class)
        api.assureNeededTokens()
        return api.retrofitInterface.register(RegisterUserParametersDTO(email, password, "en", false, true)).code()
    }

    /**
     * Reads the signed-in user's email; the !! turns a missing body into a test failure.
     */
    private suspend fun email(): String {
        val api = client.getSelravelClient().createService(SelravelUserInterface::class)
        api.assureNeededTokens()
        return api.retrofitInterface.getUserDetails().body()!!.email
    }

    @Test
    fun signUpLogInAndRefresh() = runBlocking {
        assertEquals(201, signUp("ana@example.com", "secret123"))
        server.tokenLifetime = 10 // inside the 30 s margin, so every user call refreshes first
        client.loginUser("ana@example.com", "secret123", false, "password")
        val first = wallet.loadUserToken()!!.token
        assertEquals("ana@example.com", email())
        val second = wallet.loadUserToken()!!.token
        // Reading the email refreshed first, so the wallet now holds a different token.
        assertNotEquals(first, second)
        // A later call refreshes again, not with the answer of the refresh before.
        assertEquals("ana@example.com", email())
        assertNotEquals(second, wallet.loadUserToken()!!.token)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun wrongPasswordIsRefused() = runBlocking {
        signUp("ben@example.com", "secret123")
        val error = runCatching { client.loginUser("ben@example.com", "wrong-pass", false, "password") }.exceptionOrNull()
        assertTrue(error is ElletraException.Account.CredentialsIncorrectException)
        // A refused login leaves the wallet without a user token.
        assertNull(wallet.loadUserToken())
    }

    @Test
    fun refusedRefreshForcesLogout() = runBlocking {
        // The token expires now and carries a refresh token the server does not know. The call
        // below therefore ends in UserIsNotAuthenticatedException, and exactly one
        // CredentialsIncorrectError reaches the error callback.
        wallet.saveUserToken(object : RefreshableToken {
            override val expirationDate: OffsetDateTime = OffsetDateTime.now()
            override val token = "stale"
            override val refreshToken = "unknown"
        })
        assertTrue(runCatching { email() }.exceptionOrNull() is UserIsNotAuthenticatedException)
        assertEquals(listOf<SelravelError>(CredentialsIncorrectError()), errors.filterIsInstance<CredentialsIncorrectError>())
    }

    @Test
    fun stationMapDetailsAndLookup() = runBlocking {
        val stations = client.getSelravelClient().createService(ChargingStationMapInterface::class)
        stations.assureNeededTokens()
        val api = stations.retrofitInterface
        // Latitude 48.3–48.4 by longitude 10.8–11.0; the other filters are null or 0.
        val augsburg = SelravelStationFilters(48.3, 48.4, 10.8, 11.0, null, null, null, 0, null)
        assertEquals(listOf(1001L, 1002L), api.mapChargingStations(augsburg).body()!!.map { it.id })
        val details = api.getChargingStation(1001).body()!!.toLiveStatsResponse()
        assertEquals(Availability.AVAILABLE, details.availability)
        assertEquals(2, details.stationInfo.openHours.openingRanges.size)
        assertEquals(TariffElement.PriceComponent.ComponentType.ENERGY, details.connectors[0].details!!.elements[0].components[0].type)
        // Finds connector 2002 by its API identifier string.
        assertEquals(2002L, api.getConnectorByApiIdentifier("DE*ELT*E2002").body()!!.connectorId)
        // Station ids go as one comma-separated string and come back in that order.
        assertEquals(listOf(1002L, 1003L), api.getStationsByIds("1002,1003").body()!!.stations.map { it.id })
    }

    @Test
    fun legacySessionImport() = runBlocking {
        signUp("cem@example.com", "secret123")
        // addLegacySession supplies what importSessionFromOIOI takes; afterwards user calls answer
        // as the signed-up user.
        client.importSessionFromOIOI(server.addLegacySession("cem@example.com"))
        assertEquals("cem@example.com", email())
    }

    @Test
    fun errorCodesMapToExceptions() = runBlocking {
        val api = client.getSelravelClient().createService(UserCredentialsManipulationInterface::class)
        api.assureNeededTokens()
        // The five-character password is refused, and its error body parses into
        // WeakPasswordException.
        val response = api.retrofitInterface.register(RegisterUserParametersDTO("dan@example.com", "short", "en", false, false))
        val error = SelravelErrorResponseException(response.code(), api.parseErrorBody(response.errorBody()!!.string()))
        assertTrue(error.elletraException is ElletraException.Account.WeakPasswordException)
        // The status is fixed at 400, so only the body's code and name decide the mapped
        // exception.
        fun map(code: Int?, name: String? = null) =
            SelravelErrorResponseException(400, SelravelErrorBodyResponse(code, "m", name)).elletraException
        assertTrue(map(140) is ElletraException.Account.CredentialsIncorrectException)
        // With no code, the name invalid_grant alone maps to incorrect credentials.
        assertTrue(map(null, "invalid_grant") is ElletraException.Account.CredentialsIncorrectException)
        assertTrue(map(404) is com.elletra.utils.EntityNotFoundException)
        // A code with no mapping falls back to UnknownElletraException.
        assertTrue(map(999) is com.elletra.utils.UnknownElletraException)
    }
}
