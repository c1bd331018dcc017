/*
 * Straight-line distance in meters over a 6371 km sphere plus height difference; note the
 * parameter order is lat1, lat2, lon1, lon2.
 */
package com.elletra.utils

fun distance(lat1: Double, lat2: Double, lon1: Double, lon2: Double, altitude1: Double, altitude2: Double): Double {
    val latDistance = Math.toRadians(lat2 - lat1)
    val lonDistance = Math.toRadians(lon2 - lon1)
    val a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
            Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2)

    var dist = 6371 * (2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))) // R = 6371 km
    dist = dist * 1000 // Unit - meter
    // Altitudes must be in meters and are combined with the ground distance by Pythagoras.
    return Math.sqrt(Math.pow(dist, 2.0) + Math.pow(altitude1 - altitude2, 2.0))
}
