/*
 * Holds the start and end LocalDateTime of a session; nothing here checks that start comes before
 * end.
 */
package app.charging.session

import org.threeten.bp.LocalDateTime

data class SessionInterval(
    val start: LocalDateTime,
    val end: LocalDateTime
)
