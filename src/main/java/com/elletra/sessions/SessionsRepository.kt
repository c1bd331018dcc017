/*
 * Source of charging sessions, fetched in one suspending call.
 */
package com.elletra.sessions

import app.charging.session.ChargingSession

interface SessionsRepository {
    suspend fun fetchSessions(): List<ChargingSession>
}
