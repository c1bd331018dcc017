/*
 * Publishes the recent charging sessions as live data, each paired with its station. Every
 * emission of the history service's recent-sessions flow runs one station lookup and pushes the
 * combined list into sessions. The retriable initial load asks the history service to fetch recent
 * sessions.
 */
package com.elletra.app.feature.sessions

import androidx.lifecycle.MutableLiveData
import app.poi.station.StationService
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.sessions.ChargingSessionsHistoryService
import kotlinx.coroutines.flow.map
import org.koin.core.inject

class ChargingSessionsHistoryViewModel : BaseViewModel() {

    private val sessions = MutableLiveData<List<DetailedChargingSession>>()

    private val historyService by inject<ChargingSessionsHistoryService>()
    private val stationService by inject<StationService>()

    init {
        // Each session is paired with its station, fetched in one batch for all sessions
        bindLiveDataToFlow(sessions, historyService.recentSessionsFlow.map { value ->
            val stationIds = value.mapNotNull { session -> session.stationId }
            // Sessions with a null stationId add no id to this batch, and repeated ids are passed
            // on as they are.
            val stations = stationService.getChargingStationsByIds(stationIds)
            val detailedSessions = value.map { session ->
                DetailedChargingSession(
                    chargingSession = session,
                    chargingStation = stations.firstOrNull {
                        // The first station whose id matches is taken; a session with no matching
                        // station gets a null chargingStation.
                        it.stationId == session.stationId
                    }
                )
            }
            detailedSessions
        })
    }

    fun getSessions(): MutableLiveData<List<DetailedChargingSession>> = sessions

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        historyService.fetchRecentChargingSessions()
    }
}
