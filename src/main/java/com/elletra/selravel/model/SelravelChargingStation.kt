package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Type representing one charging station. A charging station is the physical object where the car
 * will connect to the grid in order to recharge its battery.
 * @property id Unique identifier of the station. Maps "id" from JSON
 * @property name Name of the station
 * @property address Address of the station
 * @property contact Contact used for the station
 * @property companyName Name of Station's company
 * @property companyLogoUrl URL of Station's company logo
 * @property isStoppable Means if the station is stoppable
 * @property isReservable Means if the station is reservable
 * @property isFavorite Means if the station is favourite
 * @property images List of image URLs with found station
 * @property notes Details about stations
 * @property accessMethods Details about station access. Maps "stationAccess" from JSON
 * @property stationUsage Station's usage details
 * @property connectors List of station's connectors
 * @property latitude Station's location's latitude
 * @property longitude Station's location's longitude
 * */
@JsonClass(generateAdapter = true)
public data class SelravelChargingStation(
        @field:Json(name = "id")
        public val id: Long,
        @field:Json(name = "latitude")
        public val latitude: Double,
        @field:Json(name = "longitude")
        public val longitude: Double,
        @field:Json(name = "name")
        public val name: String,
        @field:Json(name = "address")
        public val address: SelravelStationAddress?,
        @field:Json(name = "contact")
        public val contact: SelravelContact?,
        @field:Json(name = "companyName")
        public val companyName: String?,
        @field:Json(name = "companyLogoUrl")
        public val companyLogoUrl: String?,
        @field:Json(name = "isStoppable")
        public val isStoppable: Boolean?,
        @field:Json(name = "isReservable")
        public val isReservable: Boolean?,
        @field:Json(name = "isFavorite")
        public val isFavorite: Boolean = false,
        @field:Json(name = "isRoofed")
        public val isRoofed: Boolean?,
        @field:Json(name = "images")
        public val images: List<String>?,
        @field:Json(name = "notes")
        public val notes: String?,
        @field:Json(name = "openHourNotes")
        public val openHourNotes: List<OpeningHourNote>?,
        @field:Json(name = "stationAccess")
        public val accessMethods: List<String>?,
        @field:Json(name = "stationUsage")
        public val stationUsage: StationUsage,
        @field:Json(name = "connectors")
        public val connectors: List<SelravelConnector>,
        @field:Json(name = "usersFeedback")
        public val usersFeedback: SelravelStationUsersFeedback
)
