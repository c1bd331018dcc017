/*
 * Fetches one charging station as an IO task and publishes its info and its connectors through two
 * LiveData fields. The fragment calls loadDataForStation once and observes only
 * connectorsLiveData.
 */
package com.elletra.app.feature.station.connectors

import androidx.lifecycle.MutableLiveData
import com.elletra.app.base.arch.BaseViewModel
import app.charging.station.Availability
import app.charging.station.ConnectorBase
import app.charging.station.StationInfo
import app.charging.station.StatusConnector
import app.poi.station.StationService
import org.koin.core.inject

class StationConnectorsViewModel : BaseViewModel() {

    private val stationRepository: StationService by inject()

    val connectorsLiveData = MutableLiveData<List<ConnectorBase>>()

    val stationLiveData = MutableLiveData<StationInfo>()

    fun loadDataForStation(stationId: Long) {
        // The retry lambda calls loadDataForStation again with the same id, so every retry
        // refetches the whole station. sortedBy on the enum follows declaration order and is
        // stable, so connectors with equal availability keep their fetched order.
        launchRetriableIo({
            val station = stationRepository.getChargingStation(stationId)
            // postValue is needed here because this block runs off the main thread.
            stationLiveData.postValue(station.stationInfo)
            // Connectors without a status are ordered as unknown
            connectorsLiveData.postValue(station.connectors.sortedBy { connector ->
                (connector as? StatusConnector)?.availability ?: Availability.UNKNOWN
            })
        }, { loadDataForStation(stationId) })
    }
}
