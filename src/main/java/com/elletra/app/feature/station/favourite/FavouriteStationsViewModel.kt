/*
 * Holds the favourite stations list and keeps it current. The LiveData starts as an empty list and
 * is bound to the service's favourites flow when the view model is constructed. The initial
 * retriable load then asks the service for an update near the last known location.
 */
package com.elletra.app.feature.station.favourite

import app.charging.station.StationBase
import app.favourite.FavouriteStationsService
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.feature.utils.createLiveData
import com.elletra.app.location.Located
import com.elletra.app.location.LocationTracker
import com.elletra.utils.UserIsNotAuthenticatedException
import org.koin.core.inject

class FavouriteStationsViewModel : BaseViewModel() {

    private val stationsRepository by inject<FavouriteStationsService>()
    private val userSession by inject<LocationTracker>()

    val favouriteStations = createLiveData<List<StationBase<*>>>(listOf())

    init {
        bindLiveDataToFlow(favouriteStations, stationsRepository.getFavouriteStations())
    }

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        try {
            // The location is null unless the tracker's snapshot is Located, and the update is
            // then requested without a location.
            val location = (userSession.snapshot() as? Located)?.location
            stationsRepository.requestFavouriteStationsUpdate(location)
        } catch (ex: UserIsNotAuthenticatedException) {
            ex.printStackTrace()
        }
    }
}
