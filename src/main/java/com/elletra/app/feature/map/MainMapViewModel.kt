/*
 * Holds the map screen's state: the station selection pair, the clustered map items, a camera
 * target and the loading state of viewport loads. Map items come from the repository's previews
 * flow, are wrapped as MapItem and posted. Each viewport change goes through updateMapBounds,
 * which cancels the earlier load and remembers the area so a preferences emission can reload it.
 * Every selection change passes through updateSelection, which shifts the current selection into
 * lastSelection.
 */
package com.elletra.app.feature.map

import androidx.lifecycle.MutableLiveData
import app.charging.station.ChargingStationPreview
import app.charging.station.StationBase
import app.geo.LatitudeLongitude
import app.geo.MapViewport
import app.poi.station.StationService
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.EventLiveData
import com.elletra.app.livedata.UnitResource
import com.elletra.preferences.PreferencesService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import org.koin.core.inject
import java.io.IOException
import timber.log.Timber

/**
 * Each time user selects a station the previous selection becomes available.
 */
class MainMapViewModel : BaseViewModel() {

    data class MapSelectionStatus(val currentSelection: MapSelection?,
                                  val lastSelection: MapSelection?)

    /**
     * latitudeLongitude is null when a station is selected by id alone, as selectStationId does.
     */
    data class MapSelection(val stationId: Long,
                            val latitudeLongitude: LatitudeLongitude?)

    val selectionStatus = MutableLiveData(MapSelectionStatus(null, null))
    val mapItems = MutableLiveData<List<MapItem>>()
    val cameraTarget = EventLiveData<LatitudeLongitude>()
    /**
     * Latest viewport load, kept so that a newer viewport can cancel it.
     */
    private var mapBoundsJob: Job? = null
    /**
     * Null until the first updateMapBounds call; while null, preference changes trigger no reload.
     */
    private var currentMapArea: MapViewport? = null
    val loadingState = UnitResource()

    private val preferences: PreferencesService by inject()
    private val stationService: StationService by inject()
    /**
     * Reading stationService here resolves its lazy injection during construction.
     */
    private val stationRepository: StationService.MapExploration = stationService.mapExploration


    init {
        launchQuietIoJob {
            // Any emitted preferences value reloads the last requested area with the current
            // preferences.
            preferences.getPreferencesFlow().collect {
                Timber.d("Parameters Changed: $it")
                currentMapArea?.also {
                    updateMapBounds(it)
                }
            }
        }

        launchQuietIoJob {
            stationRepository.previewsFlow
                    .map { list ->
                        list.map { MapItem(it) }
                    }
                    .collect {
                        // postValue may be called from a background thread, unlike setting value.
                        mapItems.postValue(it)
                    }
        }

    }

    fun selectStationId(stationId: Long) {
        updateSelection(stationId, null)
    }


    fun selectStation(chargingStation: StationBase<*>) {
        updateSelection(
                chargingStation.stationId,
                chargingStation.stationInfo.latLng
        )
    }

    fun requestStationsLiveStatus(stationIds: List<Long>,
                                  onStatusAcquire: (List<MapItem>) -> Unit) {

        // On IOException the callback is never invoked, so callers get no result for that request.
        launchIoJob {
            try {
                onStatusAcquire(
                        stationRepository
                                .requestDetailsOfStations(stationIds)
                                .detailed
                                .map {
                                    // Detailed results are reduced to previews carrying
                                    // availability, so they share the MapItem type with the flow's
                                    // items.
                                    MapItem(
                                            ChargingStationPreview(
                                                    it.stationId,
                                                    it.stationInfo.name,
                                                    it.stationInfo.latLng,
                                                    it.availability
                                            )
                                    )
                                }
                )
            } catch (e: IOException) {
                e.readableMessage
            }
        }

    }

    fun updateMapBounds(mapArea: MapViewport) {
        currentMapArea = mapArea
        // Cancelling first keeps a slower load for an older area from overwriting the state of the
        // newer one.
        mapBoundsJob?.cancel()
        // The loading state is reset before the job starts, so observers see it change ahead of
        // any result.
        loadingState.value = FloatOutcome()
        mapBoundsJob = launchQuietIoJob {
            try {
                stationRepository.updateViewport(mapArea)
                // Reached only if updateViewport returns without throwing; exceptions other than
                // IOException are not caught here.
                loadingState.value = EmptySuccess
            } catch (e: IOException) {
                val message = e.readableMessage
                loadingState.value = Failure(message)
            }
        }
    }

    fun moveCameraTo(latitudeLongitude: LatitudeLongitude) {
        // Moving the camera drops the current selection, which then becomes lastSelection.
        updateSelection(null, null)
        cameraTarget.value = latitudeLongitude
    }

    fun selectMapItem(mapItem: MapItem) {
        updateSelection(
                mapItem.chargingStationPreview.id,
                LatitudeLongitude(
                        mapItem.latitude, mapItem.longitude
                )
        )
    }

    fun clearSelection() {
        updateSelection(null, null)
    }

    /**
     * Example: from (current A, last null), selecting B gives (B, A); clearSelection then gives
     * (null, B); a second clearSelection gives (null, null).
     */
    private fun updateSelection(stationId: Long?,
                                latitudeLongitude: LatitudeLongitude?) {
        val status = selectionStatus.value
        selectionStatus.value = MapSelectionStatus(
                currentSelection = stationId?.let {
                    // A null id yields no current selection, and the coordinates are discarded
                    // with it.
                    MapSelection(stationId, latitudeLongitude)
                },
                lastSelection = status?.currentSelection
        )
    }

}
