/*
 * Holds the state of a place search screen: the suggestion list, a loading flag and one-off
 * selection events. On creation it collects the location tracker's flow and passes each located
 * position to the place search as a location bias. Queries run only between onSearchOpened and
 * onSearchClosed. Each query starts an IO job, and its result is posted only if search is still
 * open and the query is still the latest. Both repositories are resolved from Koin on first use.
 */
package com.elletra.app.feature.search

import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.feature.utils.createLiveData
import com.elletra.app.livedata.EventLiveData
import com.elletra.app.location.Located
import com.elletra.app.location.LocationTracker
import com.elletra.places.AutoCompletePlace
import com.elletra.places.PlaceSearch
import app.geo.Place2
import kotlinx.coroutines.flow.collect
import org.koin.core.get

class PlaceSearchViewModel : BaseViewModel() {


    /**
     * NONE skips locking, so the first resolution is not guarded across threads.
     */
    private val placeRepositoryDelegate = lazy(LazyThreadSafetyMode.NONE) { get<PlaceSearch>() }
    private val sessionRepositoryDelegate =
        lazy(LazyThreadSafetyMode.NONE) { get<LocationTracker>() }
    private fun requirePlaceRepository() = placeRepositoryDelegate.value
    private fun requireSessionRepository() = sessionRepositoryDelegate.value

    private var searchActive = false
    private var query = ""

    init {
        launchQuietIoJob {
            requireSessionRepository().flow.collect {
                // A state that is not Located passes null as the bias.
                requirePlaceRepository().setLocationBias2(((it as? Located)?.location))
            }
        }

    }

    val placesLiveData = createLiveData<List<AutoCompletePlace>>(emptyList())
    val selectionEvents = EventLiveData<Place2>()

    val loadingLiveData = createLiveData(false)

    /**
     * Caches the swiped place's details, then reloads the search history into the list.
     */
    fun onSearchItemSwipe(place: AutoCompletePlace) {
        launchIoJob {
            requirePlaceRepository().cacheDetailedPlace(place)
            loadingLiveData.postValue(true)
            placesLiveData.postValue(requirePlaceRepository().getSearchHistory())
            loadingLiveData.postValue(false)
        }
    }

    /**
     * Saves the place to history before looking up its display info, which is then sent as a
     * Place2 event.
     */
    fun onUserPlaceSelect(place: AutoCompletePlace) {
        launchIoJob {
            requirePlaceRepository().saveToSearchHistory(place)
            selectionEvents.value = requirePlaceRepository().getDisplayInfoOnPlace(place)
        }
    }


    fun onSearchOpened() {
        searchActive = true
        // An empty query loads the search history.
        updateSearchQuery("")
    }

    fun onSearchClosed() {
        searchActive = false
        // Closing empties the list; a search still running writes nothing afterwards.
        placesLiveData.value = emptyList()
    }

    fun updateSearchQuery(input: String) {
        // Before search is opened or after it is closed, input is dropped and query stays
        // unchanged.
        if (!searchActive)
            return
        query = input
        launchIoJob {

            // Blank input such as "  " reads the history instead of searching, with loading kept
            // off.
            val places = if (input.isNotBlank()) {
                loadingLiveData.postValue(true)
                requirePlaceRepository().searchPlaces(input)
            } else {
                loadingLiveData.postValue(false)
                requirePlaceRepository().getSearchHistory()
            }
            // Loading is cleared once either call returns.
            loadingLiveData.postValue(false)
            // Only the last query's answer is shown: the history that opening asks for can come after the places found.
            if (searchActive && input == query) placesLiveData.postValue(places)
        }
    }

}
