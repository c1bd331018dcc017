/*
 * Stand-in for Google's place-search server, which can't be reached here: a PlacesClient of the Places SDK that
 * answers from a handful of places. A search lists the places whose name and area hold every word of the query;
 * a details fetch gives the place's position and viewport. The start command and the tests load [module], which
 * hands it to the app's PlaceSearchClient in place of the SDK's own client.
 */
package com.elletra.places.standin

import android.content.Context
import com.elletra.places.PlaceSearch
import com.elletra.places.PlaceSearchClient
import com.elletra.places.database.SearchedLocationsDatabase
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy
import org.koin.core.module.Module
import org.koin.dsl.module

object PlacesStandIn {

    class StandInPlace(val id: String, val name: String, val area: String, val type: String, val latitude: Double, val longitude: Double)

    val places = listOf(
        StandInPlace("augsburg-hbf", "Augsburg Hauptbahnhof", "Viktoriastraße, Augsburg", "train_station", 48.3654, 10.8856),
        StandInPlace("augsburg-rathaus", "Rathausplatz", "Augsburg", "point_of_interest", 48.3689, 10.8987),
        StandInPlace("augsburg-klinikum", "Universitätsklinikum Augsburg", "Stenglinstraße, Augsburg", "hospital", 48.3843, 10.8398),
        StandInPlace("muenchen-flughafen", "Flughafen München", "Nordallee, München", "airport", 48.3538, 11.7861),
        StandInPlace("muenchen-marienplatz", "Marienplatz", "München", "point_of_interest", 48.1374, 11.5755),
    )

    fun matching(query: String): List<StandInPlace> {
        val words = query.lowercase().split(' ', ',').filter { it.isNotBlank() }
        return places.filter { place -> words.all { "${place.name} ${place.area}".lowercase().contains(it) } }
    }

    /** Replaces the place search that the start registers with one that asks this stand-in. */
    fun module(context: Context): Module = module(override = true) {
        factory<PlaceSearch> { PlaceSearchClient(create(), SearchedLocationsDatabase.getDatabase(context).searchedLocationDao()) }
    }

    fun create(): PlacesClient = Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "PlacesStandIn"

            "findAutocompletePredictions" -> {
                // Only the query is read; the request's location bias, restriction, country and
                // type filters are ignored, though the SDK's client applies them.
                val request = args[0] as FindAutocompletePredictionsRequest
                Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(matching(request.query.orEmpty()).map {
                    AutocompletePrediction.builder(it.id).setPrimaryText(it.name).setSecondaryText(it.area)
                        .setFullText("${it.name}, ${it.area}").setTypes(listOf(it.type)).build()
                }))
            }
            "fetchPlace" -> {
                val request = args[0] as FetchPlaceRequest
                val place = places.firstOrNull { it.id == request.placeId }
                // An unknown id fails here with IllegalArgumentException, where the SDK's client
                // fails with an ApiException.
                if (place == null) {
                    Tasks.forException(IllegalArgumentException("No place ${request.placeId}"))
                } else {
                    // Every field is set whatever place fields the request names; the SDK's Place
                    // holds only the fields that were asked for.
                    Tasks.forResult(FetchPlaceResponse.newInstance(Place.builder()
                        .setId(place.id).setDisplayName(place.name).setPlaceTypes(listOf(place.type))
                        .setLocation(LatLng(place.latitude, place.longitude))
                        .setViewport(LatLngBounds(LatLng(place.latitude - 0.01, place.longitude - 0.01),
                            LatLng(place.latitude + 0.01, place.longitude + 0.01)))
                        .build()))
                }
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as PlacesClient
}
