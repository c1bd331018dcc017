/*
 * Checks the station history service against an SQLite store built for the Robolectric
 * application. Sessions are started per station id with an optional stop id, then read back and
 * ended by that stop id. The tests rely on getStationSessions listing the newest start first. They
 * also rely on markSessionAsEndedByStopId touching only the session that carries the given stop
 * id.
 */
package com.elletra.sessions

import android.app.Application
import com.elletra.connector.usingSQLiteForAndroid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationHistoryTest {

    /**
     * The single() checks below assume the store holds no earlier sessions for stations 5 and 6
     * when a test starts.
     */
    private val history = StationHistoryService.usingSQLiteForAndroid(RuntimeEnvironment.getApplication())
    private val morning = OffsetDateTime.parse("2021-05-01T08:00Z")

    @Test
    fun recordsSessionsNewestFirstAndEndsThemByStopId() = runBlocking {
        history.startSession(5, morning, 77)
        history.startSession(5, morning.plusHours(4), null)
        history.startSession(6, morning, 78)

        // Only the station 5 session with stop id 77 should gain an end time. The session with a
        // null stop id and the station 6 session with stop 78 stay open.
        history.markSessionAsEndedByStopId(77)

        val sessions = history.getStationSessions(5)
        assertEquals(listOf(morning.plusHours(4), morning), sessions.map { it.startTime })
        assertEquals(listOf(null, 77L), sessions.map { it.stopId })
        assertNull(sessions[0].endTime)
        assertNotNull(sessions[1].endTime)
        assertEquals(morning, sessions[1].startTime)
        assertNull(history.getStationSessions(6).single().endTime)
    }

    @Test
    fun endingAnUnknownStopIdChangesNothing() = runBlocking {
        history.startSession(5, morning, 77)

        // No session carries stop id 99, so the call must leave every row as it was instead of
        // failing.
        history.markSessionAsEndedByStopId(99)

        assertNull(history.getStationSessions(5).single().endTime)
    }
}
