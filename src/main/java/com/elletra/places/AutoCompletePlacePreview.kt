/*
 * An autocomplete result not yet resolved to coordinates, identified only by its placeId.
 */
package com.elletra.places

class AutoCompletePlacePreview(
    name: String,
    secondaryText: String,
    placeType: PlaceType?,
    val placeId: String,
) : AutoCompletePlace(name, secondaryText, placeType) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match; name, text and type are ignored, so previews with the
        // same placeId are equal.
        if (other?.javaClass != javaClass) return false
        
        other as AutoCompletePlacePreview
        
        if (placeId != other.placeId) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return placeId.hashCode()
    }
}
