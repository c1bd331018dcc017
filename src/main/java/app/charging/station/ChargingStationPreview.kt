/*
 * Minimal station data: id, optional name, LatitudeLongitude position and one overall
 * Availability.
 */
package app.charging.station

import app.geo.LatitudeLongitude

data class ChargingStationPreview(
    val id: Long,
    val name: String?,
    val latLng: LatitudeLongitude,
    val availability: Availability
)
