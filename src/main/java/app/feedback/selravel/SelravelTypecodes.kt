package app.feedback.selravel

import app.charging.station.SessionEndReason

/**
 * Numeric codes expected by Selravel for each end reason; the when is exhaustive, so a new enum
 * value fails compilation until mapped.
 */
fun SessionEndReason.toSelravelTypecode(): Int = when (this) {
    SessionEndReason.SESSION_BROKEN -> 101
    SessionEndReason.SESSION_DID_NOT_START -> 102
    SessionEndReason.SESSION_INTERRUPTED -> 103
    SessionEndReason.WRONG_LOCATION -> 104
    SessionEndReason.WRONG_CONNECTOR_TYPE -> 105
    SessionEndReason.TOO_EXPENSIVE -> 106
    SessionEndReason.OTHER -> 107
}
