/*
 * Holds a list of removed station ids next to a list of station details.
 */
package app.poi.station

import app.charging.station.StationDetails

data class StationDetailsResponse(
        val removed: List<Long>,
        val detailed: List<StationDetails>
)
