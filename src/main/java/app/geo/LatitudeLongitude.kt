/*
 * Holds a latitude/longitude pair and hands distance measurement to an imported distance function.
 */
package app.geo

import com.elletra.utils.distance

data class LatitudeLongitude(val latitude: Double, val longitude: Double) {

    /**
     * Both trailing arguments are fixed at 0.0, so only the two coordinate pairs vary.
     */
    fun distanceTo(other: LatitudeLongitude) = distance(
        latitude, other.latitude,
        longitude, other.longitude,
        0.0, 0.0
    )
}
