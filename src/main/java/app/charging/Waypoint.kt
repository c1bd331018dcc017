/*
 * Pairs a display label with the coordinate it marks on the map.
 */
package app.charging

import app.geo.LatitudeLongitude

data class Waypoint(
        val displayName: String,
        val latitudeLongitude: LatitudeLongitude
)
