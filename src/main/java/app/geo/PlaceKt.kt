/*
 * Derives a place's center point and bounding viewport. Each span is added to and subtracted from
 * the center, so the box is twice each span.
 */
package app.geo

fun Place2.location() = LatitudeLongitude(latitude, longitude)
/**
 * A negative latitudeSpan would put the corners out of order and make the MapViewport check throw.
 */
fun Place2.mapViewport() = MapViewport(southwest(), northeast())

fun Place2.northeast(): LatitudeLongitude {
    return LatitudeLongitude(latitude + latitudeSpan, longitude + longitudeSpan)
}

fun Place2.southwest(): LatitudeLongitude {
    return LatitudeLongitude(latitude - latitudeSpan, longitude - longitudeSpan)
}
