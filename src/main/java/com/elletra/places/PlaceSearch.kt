/*
 * Contract for querying places, resolving a result into a displayable Place2, keeping a history of
 * chosen places and biasing searches near a location.
 */
package com.elletra.places

import app.geo.LatitudeLongitude
import app.geo.Place2

interface PlaceSearch {
    
    suspend fun searchPlaces(query: String): List<AutoCompletePlace>
    
    suspend fun saveToSearchHistory(place: AutoCompletePlace)
    suspend fun cacheDetailedPlace(place: AutoCompletePlace)
    suspend fun getSearchHistory(): List<AutoCompletePlace>
    
    suspend fun getDisplayInfoOnPlace(place: AutoCompletePlace): Place2
    
    fun setLocationBias2(location: LatitudeLongitude?)
    
}
