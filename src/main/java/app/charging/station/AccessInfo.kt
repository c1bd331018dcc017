/*
 * Records whether a station is accessible via app and via RFID; each flag may be null.
 */
package app.charging.station

data class AccessInfo(
    val isAccessibleViaApp: Boolean?,
    val isAccessibleViaRfid: Boolean?
)
