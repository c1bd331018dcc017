/*
 * Robolectric tests that wire the station service and the favourites service to a local HTTP
 * server and a fresh cache. They also use a fixed preferences object and the bundled database,
 * which is brought up to date first. An account is registered before each test and the server is
 * stopped after it. Several tests stop the server partway through, then check that later calls are
 * answered from the cache or the database. Because the sequence matters, the cached objects from
 * earlier calls are compared by identity.
 */
package app.poi.station

import android.app.Application
import app.charging.station.Availability
import app.charging.station.EvseID
import app.charging.station.StationDetails
import app.charging.station.StationFilterParameters
import app.charging.station.TariffTypeParameters
import app.favourite.FavouriteStationsService
import app.favourite.selravel.usingSelravel
import app.geo.LatitudeLongitude
import app.geo.MapViewport
import com.elletra.poi.database.ChargingStationCache
import com.elletra.poi.database.DatabaseImporter
import com.elletra.preferences.PreferencesService
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.SelravelClientTest
import com.elletra.selravel.standin.SelravelStandInServer
import com.elletra.utils.ByteArrayEncoder
import com.elletra.utils.EntityNotFoundException
import com.elletra.authentication.AuthenticationService
import com.elletra.authentication.createAuthenticationService
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The station service and favourites, built by the app's factories, against the stand-in and the bundled station database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationServiceTest {

    /**
     * The server starts when the test instance is built. JUnit makes a new instance for each test,
     * so each test gets its own server.
     */
    private val server = SelravelStandInServer().start()
    private val client = SelravelOAuthClient("id", "secret", false, server.url, null, null, SelravelClientTest.wallet()) {}
    /**
     * ensureUpToDate runs before the mapper is taken, so the service reads an imported database.
     */
    private val mapper = DatabaseImporter(RuntimeEnvironment.getApplication(), {}, {}).apply { ensureUpToDate() }
        .databaseAccess.getStationMapper()
    /**
     * The preferences emit one fixed filter and ignore updates, so results never depend on stored
     * settings.
     */
    private val preferences = object : PreferencesService {
        override fun getPreferencesFlow() =
            flowOf(StationFilterParameters(false, false, 0, null, false, TariffTypeParameters(), emptyList(), 0))
        override suspend fun updateSearchParameters(transform: (StationFilterParameters) -> StationFilterParameters) = Unit
    }
    private val service = StationService.usingSelravelAndCache(client, mapper, preferences, ChargingStationCache())
    /**
     * A small area that, in the test data, holds stations 1001 and 1002.
     */
    private val augsburg = MapViewport(LatitudeLongitude(48.3, 10.8), LatitudeLongitude(48.4, 10.9))

    @Before
    fun signUp() = runBlocking {
        AuthenticationService.createAuthenticationService(client) {}.register("eva@example.com", "secret123", "en", false, true)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun previewsInTheViewportFromTheBackendElseFromTheDatabase() = runBlocking {
        // Updating the viewport drives previewsFlow, and first() waits for the first emitted list.
        service.mapExploration.updateViewport(augsburg)
        val previews = service.mapExploration.previewsFlow.first()
        assertEquals(listOf(1001L, 1002L), previews.map { it.id })
        assertEquals(Availability.AVAILABLE, previews[0].availability)
        // With the server down, the same area still yields both ids, which come from the bundled
        // database.
        server.stop()
        assertEquals(setOf(1001L, 1002L), service.fetchStationsPreviewInArea(augsburg).map { it.id }.toSet())
    }

    @Test
    fun detailsAndLiveStatusAreFetchedStoredAndThenServedFromTheCache() = runBlocking {
        // The first call fetches the station from the server and stores it.
        val details = service.getChargingStation(1001) as StationDetails
        assertEquals(listOf(2001L, 2002L), details.connectors.map { it.id })
        val (station, connector) = service.fetchConnectorAndStationByEvseID(EvseID("DE*ELT*E2003"))
        assertEquals(1002L to 2003L, station.stationId to connector.id)
        server.stop()
        // assertSame shows that the very instance stored earlier is returned while the server is
        // down.
        assertSame(details, service.getChargingStation(1001))
        // The id 1002 is already cached from the EVSE lookup above, and toSet collapses the
        // repeated request.
        assertEquals(setOf(1001L, 1002L), service.getChargingStationsByIds(listOf(1002, 1001, 1002)).map { it.stationId }.toSet())
        // Not fetched before: the bundled database answers while the backend can't be reached.
        assertEquals("Marienplatz", service.getChargingStation(1003).stationInfo.name)
    }

    @Test
    fun missingStationsAndConnectors() = runBlocking {
        assertTrue(runCatching { service.getChargingStation(999) }.exceptionOrNull() is EntityNotFoundException)
        // The batch call reports missing ids in removed instead of throwing. 1003 exists, so only
        // 999 appears.
        assertEquals(listOf(999L), service.getDetailedChargingStationsByIDs(listOf(1003, 999)).removed)
        assertTrue(runCatching { service.fetchConnectorAndStationByEvseID(EvseID("DE*ELT*E9999")) }.exceptionOrNull()
            is EntityNotFoundException)
    }

    @Test
    fun favouritesAndStationImages() = runBlocking {
        // The favourites service is given the same station service, so it shares its cache.
        val favourites = FavouriteStationsService.usingSelravel(client, service)
        assertFalse(service.getChargingStation(1002).stationInfo.isFavorite!!)
        favourites.addStationToFavourite(1002)
        val station = favourites.getFavouriteStations().first().single()
        assertEquals("Augsburg", station.stationInfo.address.city)
        // Adding evicted the cached live status, so the station is fetched again as a favourite.
        assertTrue(service.getChargingStation(1002).stationInfo.isFavorite!!)
        val encoder = object : ByteArrayEncoder {
            override fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
        }
        // The upload goes to the server; the favourites list shows the image only after
        // requestFavouriteStationsUpdate fetches again.
        StationImageService.usingSelravel(client, encoder).uploadStationImage(station, "jpg".byteInputStream())
        favourites.requestFavouriteStationsUpdate()
        assertEquals(1, favourites.getFavouriteStations().first().single().stationInfo.images!!.size)
        favourites.removeStationFromFavourite(1002)
        // Removing the only favourite leaves the list empty.
        assertTrue(favourites.getFavouriteStations().first().isEmpty())
    }
}
