/*
 * Shifts both coordinates of a point by the same offset in degrees.
 */
package app.geo

operator fun LatitudeLongitude.minus(other: Double) =
        LatitudeLongitude(latitude - other, longitude - other)

operator fun LatitudeLongitude.plus(other: Double) =
        LatitudeLongitude(latitude + other, longitude + other)
