/*
 * Exercises the place search client against a PlacesClient built with java.lang.reflect.Proxy. The
 * proxy records every autocomplete and fetch request and answers with two fixed predictions and
 * one fixed location and viewport, or with a task failed by failure. Each client call runs on the
 * IO dispatcher through call, which keeps idling the Robolectric main looper so the task callbacks
 * can finish. The tests check the result mapping, the location bias rectangle and session token
 * reuse. They also check what reaches the searched-locations history.
 */
package com.elletra.places

import android.app.Application
import android.os.Looper
import app.geo.LatitudeLongitude
import com.elletra.places.database.SearchedLocationsDatabase
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceSearchClientTest {

    private val database = SearchedLocationsDatabase.getDatabase(RuntimeEnvironment.getApplication())
    /**
     * Every autocomplete request the proxy receives, in order; tests read the query, bias and
     * session token from here.
     */
    private val searches = mutableListOf<FindAutocompletePredictionsRequest>()
    /**
     * Every fetch request the proxy receives; its size shows whether the client fetched details or
     * reused a saved place.
     */
    private val fetches = mutableListOf<FetchPlaceRequest>()
    /**
     * When set, every proxy call returns a task failed with this exception, before the method name
     * is looked at.
     */
    private var failure: Exception? = null

    /** Google's servers can't be reached: the client answers from the places written here, or fails with [failure]. */
    private val placesClient = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlacesClient::class.java)) { _, method, args ->
        failure?.let { return@newProxyInstance Tasks.forException<Any>(it) }
        // Dispatches on the PlacesClient method name; any method other than these two throws, so a
        // client call that reaches another one fails the test.
        when (method.name) {
            "findAutocompletePredictions" -> {
                searches += args[0] as FindAutocompletePredictionsRequest
                // Flughafen carries airport and point_of_interest, Dom only church, which the
                // tests expect to map to AIRPORT and to no place type.
                Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(listOf(
                    prediction("flughafen", "Flughafen", "airport", "point_of_interest"),
                    prediction("dom", "Dom", "church"))))
            }
            "fetchPlace" -> {
                fetches += args[0] as FetchPlaceRequest
                // The viewport spans 48.36 to 48.38 by 10.87 to 10.91; half of each span gives the
                // 0.01 latitude and 0.02 longitude radii the history test expects.
                Tasks.forResult(FetchPlaceResponse.newInstance(Place.builder()
                    .setLocation(LatLng(48.37, 10.89))
                    .setViewport(LatLngBounds(LatLng(48.36, 10.87), LatLng(48.38, 10.91)))
                    .build()))
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as PlacesClient

    private val search = PlaceSearchClient(placesClient, database.searchedLocationDao())

    @After
    fun close() = database.close()

    /**
     * Every prediction has Augsburg as secondary text and the name plus ", Augsburg" as full text.
     */
    private fun prediction(id: String, name: String, vararg types: String) = AutocompletePrediction.builder(id)
        .setPrimaryText(name).setSecondaryText("Augsburg").setFullText("$name, Augsburg").setTypes(types.toList()).build()

    /** The Play Services task callbacks run on the main looper, so the call runs beside it while the test turns it. */
    private fun <T> call(block: suspend PlaceSearchClient.() -> T): T {
        // The deferred runs on an IO thread, leaving the main looper to the loop below.
        val result = GlobalScope.async(Dispatchers.IO) { search.block() }
        // Advances the main looper in 10 ms steps until the deferred completes; without this the
        // callbacks posted to the main looper are never delivered.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        // The deferred is already complete here, so runBlocking only unwraps its value or rethrows
        // its exception, which lets the failure test catch the message.
        return runBlocking { result.await() }
    }

    @Test
    fun searchGivesPreviewsBiasedAroundTheLocation() {
        // The assertions below show a box of 0.5 degrees around this point: southwest latitude
        // 48.37 − 0.5 = 47.87, northeast longitude 10.89 + 0.5 = 11.39.
        search.setLocationBias2(LatitudeLongitude(48.37, 10.89))
        val found = call { searchPlaces("Rat") }

        assertEquals(listOf("Flughafen", "Dom"), found.map { it.name })
        val first = found[0] as AutoCompletePlacePreview
        // point_of_interest alongside airport still yields AIRPORT.
        assertEquals("flughafen" to AutoCompletePlace.PlaceType.AIRPORT, first.placeId to first.placeType)
        assertEquals("Augsburg", first.secondaryText)
        assertNull(found[1].placeType)

        val request = searches.single()
        assertEquals("Rat", request.query)
        val bias = request.locationBias as RectangularBounds
        assertEquals(47.87, bias.southwest.latitude, 1e-9)
        assertEquals(11.39, bias.northeast.longitude, 1e-9)

        // With the bias cleared, the next request carries no locationBias at all.
        search.setLocationBias2(null)
        call { searchPlaces("Dom") }
        assertNull(searches[1].locationBias)
    }

    @Test
    fun aSelectedPlaceIsFetchedOnceAndKeptInTheHistory() {
        val preview = call { searchPlaces("Rat") }[0]
        call { saveToSearchHistory(preview) }

        val fetch = fetches.single()
        assertEquals("flughafen", fetch.placeId)
        // The fetch asks for at least location and viewport, the two fields the saved place is
        // built from.
        assertTrue(fetch.placeFields.containsAll(listOf(Place.Field.LOCATION, Place.Field.VIEWPORT)))
        // The details fetch closes the search's session; the next search starts a new one.
        assertSame(searches[0].sessionToken, fetch.sessionToken)
        call { searchPlaces("Dom") }
        assertTrue(searches[1].sessionToken != fetch.sessionToken)

        // The history holds a DetailedAutoCompletePlace with the fetched coordinates, not the
        // preview that was passed in.
        val saved = call { getSearchHistory() }.single() as DetailedAutoCompletePlace
        assertEquals("Flughafen" to AutoCompletePlace.PlaceType.AIRPORT, saved.name to saved.placeType)
        assertEquals(48.37, saved.latitude, 1e-9)
        assertEquals(0.01, saved.latitudeRadius, 1e-9)
        assertEquals(0.02, saved.longitudeRadius, 1e-9)

        // A place from the history needs no fetch; a preview is not cached.
        assertSame(saved, call { getDisplayInfoOnPlace(saved) })
        // Both counts stay at 1 afterwards: no second fetch request and still one history row.
        call { cacheDetailedPlace(preview) }
        assertEquals(1, fetches.size)
        assertEquals(1, call { getSearchHistory() }.size)
    }

    @Test
    fun failuresOfThePlacesServiceReachTheCallerAndStoreNothing() {
        val preview = call { searchPlaces("Rat") }[0]
        // From here every proxy call fails, including the details fetch that saving needs.
        failure = IllegalStateException("offline")

        // Both jobs must surface the proxy's exception message unchanged through call.
        for (job in listOf<suspend PlaceSearchClient.() -> Any>({ searchPlaces("Dom") }, { saveToSearchHistory(preview) })) {
            assertEquals("offline", runCatching { call(job) }.exceptionOrNull()?.message)
        }
        // The failed save left no row in the history.
        assertEquals(emptyList<AutoCompletePlace>(), call { getSearchHistory() })
    }
}
