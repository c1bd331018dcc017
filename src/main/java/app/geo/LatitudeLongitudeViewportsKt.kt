/*
 * Builds square viewports around points and measures how far a point lies from a viewport's
 * center, treating degrees as a flat grid.
 */
package app.geo

import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.sqrt

// Approximate meters per degree
private const val DISTANCE_PER_DEGREE = 111111.111111

/**
 * The result is in degrees: for example, a point 3° east and 4° south of the center gives 5.0.
 */
fun LatitudeLongitude.distanceToCenterOfViewport(mapViewport: MapViewport): Double {
    val center = mapViewport.center
    val x = center.longitude - longitude
    val y = center.latitude - latitude
    val distance = sqrt(x.pow(2) + y.pow(2))
    return distance
}

/**
 * 1000 m gives about 0.009° on each side, applied equally to latitude and longitude; the sign of
 * meters is dropped.
 */
fun LatitudeLongitude.plusOrMinusMeters(meters: Int): MapViewport {
    val degrees = (1 / DISTANCE_PER_DEGREE) * meters.absoluteValue

    return (this - degrees)..(this + degrees)
}

operator fun LatitudeLongitude.rangeTo(northEast: LatitudeLongitude): MapViewport {
    return MapViewport(this, northEast)
}
