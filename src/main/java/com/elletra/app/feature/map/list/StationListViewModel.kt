/*
 * Keeps the station list in step with the map. Each settled batch of previews from the map
 * exploration is trimmed to the 20 nearest the viewport centre, and their full details are then
 * fetched and published on stations. Collection starts from init in an IO job, so it begins as
 * soon as the view model is created.
 */
package com.elletra.app.feature.map.list

import androidx.lifecycle.MutableLiveData
import app.charging.station.ChargingStationPreview
import app.charging.station.StationBase
import app.geo.MapViewport
import app.geo.distanceToCenterOfViewport
import app.poi.station.StationService
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.feature.utils.createLiveData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import timber.log.Timber
import org.koin.core.inject

class StationListViewModel : BaseViewModel() {

    private val stationService by inject<StationService>()
    /**
     * Seeded with emptyList(), so observers see an empty list until the first fetch posts.
     */
    val stations: MutableLiveData<List<StationBase<*>>> = createLiveData(emptyList())

    init {
        launchQuietIoJob {
            val exploration = stationService.mapExploration
            // Debouncing by 500 ms drops previews emitted in quick succession. Only a batch that
            // stays unchanged for half a second triggers a fetch.
            exploration.previewsFlow
                .debounce(500)
                .collect { stations ->
                    val currentStation = exploration.currentStation
                    // Nearest previews to the viewport center first, at most 20 of them
                    loadStations(
                        if (currentStation != null) {
                            // For example, previews at 300 m, 50 m and 1 km from the centre become
                            // 50 m, 300 m, 1 km before take(20).
                            stations.sortedWith { o1, o2 ->
                                compareValues(
                                    o1.latLng.distanceToCenterOfViewport(currentStation),
                                    o2.latLng.distanceToCenterOfViewport(currentStation)
                                )
                            }
                        } else {
                            // Without a viewport, the previews keep the flow's order and the first
                            // 20 are used.
                            stations
                        }.take(20),
                        currentStation
                    )
                }
        }
    }

    private fun loadStations(stations: List<ChargingStationPreview>, mapViewport: MapViewport?) {
        launchIoJob {
            val ids = stations.map { it.id }
            Timber.d("List of stations requesting details based on the map")

            // The details are sorted again by the same viewport distance, so the published order
            // does not depend on the order getChargingStationsByIds returns.
            val list = stationService.getChargingStationsByIds(ids).let { list ->
                if (mapViewport != null) {
                    list.sortedWith { o1, o2 ->
                        compareValues(
                            o1.stationInfo.latLng.distanceToCenterOfViewport(mapViewport),
                            o2.stationInfo.latLng.distanceToCenterOfViewport(mapViewport)
                        )
                    }
                } else {
                    list
                }
            }
            // postValue hands the list to the main thread. If several posts happen before it runs,
            // only the last one is delivered.
            this@StationListViewModel.stations.postValue(list)
        }
    }
}
