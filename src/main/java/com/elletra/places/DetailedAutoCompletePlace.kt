/*
 * A resolved place exposed as Place2, whose span properties return the absolute radii stored at
 * construction.
 */
package com.elletra.places

import app.geo.Place2
import kotlin.math.abs

class DetailedAutoCompletePlace(
    name: String,
    secondaryText: String,
    placeType: PlaceType?,
    override val latitude: Double,
    override val longitude: Double,
    latitudeRadius: Double,
    longitudeRadius: Double,
) : AutoCompletePlace(name, secondaryText, placeType), Place2 {
    
    /**
     * The sign is dropped, so a radius of -0.02 is kept as 0.02.
     */
    val latitudeRadius = abs(latitudeRadius)
    val longitudeRadius = abs(longitudeRadius)
    
    override val latitudeSpan: Double
        get() = latitudeRadius
    override val longitudeSpan: Double
        get() = longitudeRadius
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only latitude and longitude decide equality, and hashCode combines the same two, so
        // places at identical coordinates are equal whatever their names.
        if (javaClass != other?.javaClass) return false
        
        other as DetailedAutoCompletePlace
        
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }
}
