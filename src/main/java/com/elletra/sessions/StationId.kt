package com.elletra.sessions

/** Id of the charging station that a session history entry belongs to. */
typealias StationId = Long

/** Id under which a running session is stopped. */
typealias StopId = Long

/** The backend's id of a charging session. */
typealias SessionId = Long
