package app.charging.station

/**
 * Possible values for reason that end charging station session
 * - SESSION_BROKEN - session was broken
 * - SESSION_DID_NOT_START - session did not start
 * - SESSION_INTERRUPTED - session was interrupted
 * - WRONG_LOCATION - wrong location of charging station
 * - WRONG_CONNECTOR_TYPE - wrong connector type
 * - TOO_EXPENSIVE - too high price
 * - OTHER - another reason
 */
enum class SessionEndReason {
    /**
     * Callers may persist or map these by name or ordinal, so new values go at the end and none
     * should be renamed.
     */
    SESSION_BROKEN, SESSION_DID_NOT_START, SESSION_INTERRUPTED, WRONG_LOCATION, WRONG_CONNECTOR_TYPE, TOO_EXPENSIVE, OTHER
}
