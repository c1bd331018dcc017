/*
 * Implements PlaceSearch on a Places SDK client and the searched-location DAO. searchPlaces turns
 * autocomplete predictions into previews, while saveToSearchHistory and getDisplayInfoOnPlace
 * resolve a preview through fetchPlaceDetails into a detailed place with coordinates and
 * half-extent radii. A single session token is shared by searches and the next details fetch,
 * which then replaces it, so a run of queries and one fetch form one session. History rows carry a
 * timestamp and come back as detailed places, so selecting them needs no fetch.
 */
package com.elletra.places

import android.content.Context
import app.geo.LatitudeLongitude
import app.geo.Place2
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.elletra.places.database.SearchedLocationDao
import com.elletra.places.database.SearchedLocationEntity
import com.elletra.places.database.SearchedLocationsDatabase
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.OffsetDateTime

class PlaceSearchClient(private val placesClient: PlacesClient,
                        private val searchedPlacesDao: SearchedLocationDao) : PlaceSearch {
    
    companion object {
        
        /**
         * The Places SDK is initialized with the key before createClient, which needs an
         * initialized SDK; the DAO comes from the database returned for this context.
         */
        fun create(context: Context, googleApiKey: String): PlaceSearchClient {
            val searchedPlacesDao = SearchedLocationsDatabase.getDatabase(context).searchedLocationDao()
            
            Places.initializeWithNewPlacesApiEnabled(context, googleApiKey)
            val placesClient = Places.createClient(context)
            
            return PlaceSearchClient(placesClient, searchedPlacesDao)
        }
    }
    
    /**
     * Null leaves predictions unbiased; only setLocationBias2 changes it, and the change applies
     * to later searches.
     */
    private var locationBias: RectangularBounds? = null
    /**
     * Shared by every searchPlaces call until fetchPlaceDetails attaches it to a details request
     * and swaps in a fresh one.
     */
    private var sessionToken = AutocompleteSessionToken.newInstance()
    
    /**
     * Switches to the IO dispatcher and suspends until the prediction task reports back; a failed
     * task resumes the caller with its exception, a successful one with the mapped previews.
     */
    override suspend fun searchPlaces(query: String): List<AutoCompletePlace> {
        return withContext(Dispatchers.IO) {
            suspendCoroutine<List<AutoCompletePlace>> { continuation ->
                val request: FindAutocompletePredictionsRequest = FindAutocompletePredictionsRequest
                    .builder()
                    .setLocationBias(locationBias)
                    .setSessionToken(sessionToken)
                    .setQuery(query)
                    .build()
                
                placesClient
                    .findAutocompletePredictions(request)
                    .addOnFailureListener {
                        continuation.resumeWithException(it)
                    }
                    .addOnSuccessListener { response ->
                        val autoCompletePlaces = response.autocompletePredictions.map { prediction ->
                            val name = prediction.getPrimaryText(null).toString()
                            val secondaryText = prediction.getSecondaryText(null).toString()
                            // Only the first listed type is considered; if it matches no
                            // representation the category is null, even when a later type such as
                            // a store type would match.
                            val placeType = AutoCompletePlace.PlaceType.fromString(
                                prediction.types.firstOrNull()?.toString()
                            )
                            
                            AutoCompletePlacePreview(name, secondaryText, placeType, prediction.placeId)
                        }
                        // Each preview keeps the prediction's placeId, which fetchPlaceDetails
                        // needs to resolve it.
                        continuation.resume(autoCompletePlaces)
                    }
            }
        }
    }
    
    /**
     * A preview is resolved by a details fetch first, which also ends the current autocomplete
     * session; each call inserts a new entity stamped with the current time, storing the radii as
     * the deltas getSearchHistory reads back.
     */
    override suspend fun saveToSearchHistory(place: AutoCompletePlace) {
        val detailedPlace = when (place) {
            is DetailedAutoCompletePlace -> place
            is AutoCompletePlacePreview -> fetchPlaceDetails(place)
        }
        
        // A type with several representations is stored joined, e.g. "car_dealer, car_rental, car_wash";
        // the history reads its first, as PlaceType.fromString matches a single representation.
        val searchedLocationEntity = SearchedLocationEntity(
            detailedPlace.latitude,
            detailedPlace.longitude,
            detailedPlace.name,
            detailedPlace.secondaryText,
            detailedPlace.placeType?.stringRepresentations?.joinToString(),
            detailedPlace.latitudeRadius,
            detailedPlace.longitudeRadius,
            OffsetDateTime.now(),
        )
        searchedPlacesDao.insert(searchedLocationEntity)
    }
    
    /**
     * Stores a detailed place exactly like saveToSearchHistory but never fetches; for a preview
     * nothing is written.
     */
    override suspend fun cacheDetailedPlace(place: AutoCompletePlace) {
        if (place is DetailedAutoCompletePlace) {
            searchedPlacesDao.insert(
                SearchedLocationEntity(
                    place.latitude,
                    place.longitude,
                    place.name,
                    place.secondaryText,
                    place.placeType?.stringRepresentations?.joinToString(),
                    place.latitudeRadius,
                    place.longitudeRadius,
                    OffsetDateTime.now(),
                )
            )
        }
    }
    
    override suspend fun getSearchHistory(): List<AutoCompletePlace> {
        // Each stored row becomes a detailed place, with its stored deltas passed back in as
        // radii, so saved radius values survive the round trip unchanged.
        return searchedPlacesDao.getAll().map { placeEntity ->
            DetailedAutoCompletePlace(
                placeEntity.name,
                placeEntity.secondaryText,
                AutoCompletePlace.PlaceType.fromString(placeEntity.placeType?.substringBefore(", ")),
                placeEntity.latitude,
                placeEntity.longitude,
                placeEntity.latitudeDelta,
                placeEntity.longitudeDelta,
            )
        }
    }
    
    /**
     * Detailed places, including history entries, are returned as they are; only previews trigger
     * a network fetch.
     */
    override suspend fun getDisplayInfoOnPlace(place: AutoCompletePlace): Place2 {
        return when (place) {
            is DetailedAutoCompletePlace -> place
            is AutoCompletePlacePreview -> fetchPlaceDetails(place)
        }
    }
    
    /**
     * Builds a box reaching 0.5 degrees each way from the location, e.g. (10.0, 20.0) gives
     * southwest (9.5, 19.5) and northeast (10.5, 20.5); null clears the bias.
     */
    override fun setLocationBias2(location: LatitudeLongitude?) {
        locationBias = if (location == null) {
            null
        } else {
            val southWest = LatLng(location.latitude - 0.5, location.longitude - 0.5)
            val northEast = LatLng(location.latitude + 0.5, location.longitude + 0.5)
            RectangularBounds.newInstance(southWest, northEast)
        }
    }
    
    /**
     * Resolves a preview by its placeId; name, secondary text and category are copied from the
     * preview, while only the coordinates and viewport come from the response.
     */
    private suspend fun fetchPlaceDetails(placePreview: AutoCompletePlacePreview): DetailedAutoCompletePlace {
        return suspendCoroutine { continuation ->
            val detailsRequest: FetchPlaceRequest = FetchPlaceRequest
                .builder(
                    placePreview.placeId,
                    listOf(
                        Place.Field.LOCATION,
                        Place.Field.VIEWPORT,
                        Place.Field.TYPES,
                    )
                )
                .setSessionToken(sessionToken)
                .build()

            // Start a new session token for the next search
            sessionToken = AutocompleteSessionToken.newInstance()

            // Only LOCATION, VIEWPORT and TYPES are requested.
            placesClient
                .fetchPlace(detailsRequest)
                .addOnFailureListener {
                    // The error is printed and then passed to the suspended caller.
                    it.printStackTrace()
                    continuation.resumeWithException(it)
                }
                .addOnSuccessListener { placeWrapper ->
                    val place = placeWrapper.place
                    val coordinates = place.location!!
                    val viewport = place.viewport!!

                    // The viewport's full extent is halved into radii below, e.g. latitudes 40.0
                    // to 40.2 give a span of 0.2 and a latitude radius of 0.1.
                    val latitudeSpan = abs(viewport.northeast.latitude - viewport.southwest.latitude)
                    val longitudeSpan = abs(viewport.northeast.longitude - viewport.southwest.longitude)
                    val detailedAutoCompletePlace = DetailedAutoCompletePlace(
                                placePreview.name,
                                placePreview.secondaryText,
                                placePreview.placeType,
                                coordinates.latitude,
                                coordinates.longitude,
                                latitudeSpan / 2,
                                longitudeSpan / 2
                           )
                    continuation.resume(detailedAutoCompletePlace)
                }
        }
    }
    
}
