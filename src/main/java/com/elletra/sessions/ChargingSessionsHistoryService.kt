package com.elletra.sessions

import app.charging.session.ChargingSession
import kotlinx.coroutines.flow.Flow

interface ChargingSessionsHistoryService {
    /**
     * Replays only the latest fetched list to new collectors.
     */
    val recentSessionsFlow: Flow<List<ChargingSession>>

    /**
     * Fetches [ChargingSession]s from repository and saves them in flow.
     */
    suspend fun fetchRecentChargingSessions()

    /**
     * Empty companion used as an extension point for factories.
     */
    companion object
}
