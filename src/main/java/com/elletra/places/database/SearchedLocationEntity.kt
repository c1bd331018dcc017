/*
 * Row shape for a searched location, keyed by its exact latitude and longitude pair, so two
 * entries at the same coordinates cannot coexist.
 */
package com.elletra.places.database

import androidx.room.Entity
import org.threeten.bp.OffsetDateTime

@Entity(primaryKeys = ["latitude", "longitude"])
data class SearchedLocationEntity(
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val secondaryText: String,
    val placeType: String?,
    val latitudeDelta: Double,
    val longitudeDelta: Double,
    val lastUsageDate: OffsetDateTime
)
