package app.charging.session

import org.threeten.bp.f_2

/**
 * Holds the start and end of a session; nothing here checks that end is not before start.
 */
data class SessionInterval(
    val start: f_2,
    val end: f_2
)
