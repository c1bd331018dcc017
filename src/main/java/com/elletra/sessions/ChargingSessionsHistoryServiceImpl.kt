/*
 * Keeps the latest fetched list of charging sessions in a conflated broadcast channel and exposes
 * it as a flow, so collectors see only the newest list.
 */
package com.elletra.sessions

import app.charging.session.ChargingSession
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow

abstract class ChargingSessionsHistoryServiceImpl(
    private val repository: SessionsRepository
) : ChargingSessionsHistoryService {
    private val sessionsChannel = ConflatedBroadcastChannel<List<ChargingSession>>()
    override val recentSessionsFlow = sessionsChannel.asFlow()

    override suspend fun fetchRecentChargingSessions() {
        val sessions = repository.fetchSessions()

        // The offer call publishes without suspending. Any list not yet read is replaced.
        sessionsChannel.offer(sessions)
    }
}
