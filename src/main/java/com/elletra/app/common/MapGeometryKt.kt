/*
 * Converts between the app's geo types and Google Maps types in both directions, copying latitude
 * and longitude as they are. Viewports map to bounds through their south-west and north-east
 * corners.
 */
package com.elletra.app.common

import app.geo.LatitudeLongitude
import app.geo.MapViewport
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

fun LatitudeLongitude.toLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * LatLngBounds throws if the south-west latitude lies north of the north-east latitude, so the
 * viewport's corners must be in that order.
 */
fun MapViewport.toLatLngBounds(): LatLngBounds = LatLngBounds(
    southWest.toLatLng(),
    northEast.toLatLng()
)

fun LatLng.toLatitudeLongitude(): LatitudeLongitude = LatitudeLongitude(latitude, longitude)

fun LatLngBounds.toMapViewport(): MapViewport = MapViewport(
    southwest.toLatitudeLongitude(),
    northeast.toLatitudeLongitude()
)
