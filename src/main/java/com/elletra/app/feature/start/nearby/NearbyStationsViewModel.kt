/*
 * Keeps a list of the charging stations nearest to the device, following location updates from
 * LocationTracker. The init block collects the tracker's flow. A Located emission triggers
 * refreshStationsAround when there is no earlier location or the new one is more than 10 distance
 * units away. Any other state clears lastLocation and posts an empty list. refreshStationsAround
 * posts FloatOutcome first, then posts the loaded station details as a Value.
 */
package com.elletra.app.feature.start.nearby

import androidx.lifecycle.MutableLiveData
import app.geo.LatitudeLongitude
import app.geo.plusOrMinusMeters
import app.charging.station.StationDetails
import app.poi.station.StationService
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.FloatOutcome
import com.elletra.app.common.Value
import com.elletra.app.livedata.TypedResource
import com.elletra.app.location.Located
import com.elletra.app.location.LocationTracker
import com.elletra.utils.ElletraException
import kotlinx.coroutines.flow.collect
import org.koin.core.inject

class NearbyStationsViewModel : BaseViewModel() {

    val nearbyStations = TypedResource<List<StationDetails>>()
    val lastLocation = MutableLiveData<LatitudeLongitude>()

    private val routeService: StationService by inject()
    private val stationRepository: LocationTracker by inject()

    init {
        launchQuietIoJob {
            stationRepository.flow
                .collect { locationState ->
                    when (locationState) {
                        is Located -> {
                            val location = locationState.location
                            // Refresh when there is no previous location or it moved more than 10 units away
                            if (lastLocation.value?.let { it.distanceTo(location) > 10 } ?: true) {
                                refreshStationsAround(location)
                                lastLocation.postValue(location)
                            }
                        }
                        else -> {
                            // Clearing lastLocation here means the next Located emission refreshes
                            // no matter how close it is.
                            lastLocation.postValue(null)
                            nearbyStations.postValue(Value(emptyList()))
                        }
                    }
                }
        }
    }

    private fun refreshStationsAround(location: LatitudeLongitude) {
        nearbyStations.postValue(FloatOutcome())
        // Builds a search box reaching 10000 meters each way from the location.
        val routeBounds = location.plusOrMinusMeters(10000)

        launchRetriableIo({
            try {
                // Fetches previews in the box and keeps the IDs of the 20 nearest, then loads
                // details for only those. The details are sorted by distance again so that the
                // posted list is nearest first whatever order the detail call returns.
                routeService.fetchStationsPreviewInArea(routeBounds)
                    .sortedBy { it.latLng.distanceTo(location) }
                    .take(20)
                    .map { it.id }
                    .let { routeService.getDetailedChargingStationsByIDs(it) }
                    .detailed
                    .sortedBy { it.stationInfo.latLng.distanceTo(location) }
                    .let { nearbyStations.postValue(Value(it)) }
            } catch (e: ElletraException) {
                // Only ElletraException becomes a user-facing message here.
                errorMessages.postValue(repository.formatException(e).toString())
            }
        }, {
            // This second lambda runs the whole refresh again for the same location, which also
            // posts FloatOutcome again before refetching.
            refreshStationsAround(location)
        })
    }

}
