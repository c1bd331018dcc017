/*
 * Lets a filter fragment take a distance and report its limit.
 */
package com.elletra.app.feature.map

interface DistanceFilterHost {
    fun setDistance(distance: Float)

    fun getDistanceLimit(): Int?
}
