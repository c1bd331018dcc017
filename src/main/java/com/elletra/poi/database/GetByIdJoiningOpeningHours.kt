/*
 * Flat record that pairs a station's columns with one opening-hours span: location, operator,
 * address, contact details, payment and feature flags, then fromDay, toDay, fromTime and toTime.
 * The interface exposes the station and span fields, while GetByIdJoiningOpeningHoursImpl also
 * carries perStationIndex and stationId, so code holding only the interface type cannot reach
 * those two. Because one record holds a single span, a station with several spans needs several
 * records.
 */
package com.elletra.poi.database

import org.threeten.bp.OffsetDateTime

interface GetByIdJoiningOpeningHours {

    val id: Long
    val latitude: Double
    val longitude: Double
    /**
     * Apart from id, the coordinates and lastStaticChange, every field is nullable, including all
     * span fields, so a record can hold a station with no span values.
     */
    val companyName: String?
    val companyLogoUrl: String?
    val name: String?
    val notes: String?
    val lastStaticChange: OffsetDateTime
    val street: String?
    val streetNumber: String?
    val city: String?
    val zip: String?
    val country: String?
    val email: String?
    val web: String?
    val phone: String?
    val isPayableViaApp: Boolean?
    val isPayableViaRfid: Boolean?
    val isStoppable: Boolean?
    val isReservable: Boolean?
    val isFavorite: Boolean?
    val isRoofed: Boolean?

    val fromDay: Long?
    val toDay: Long?
    val fromTime: String?
    val toTime: String?

    data class GetByIdJoiningOpeningHoursImpl(
        override val id: Long,
        override val latitude: Double,
        override val longitude: Double,
        override val companyName: String?,
        override val companyLogoUrl: String?,
        override val name: String?,
        override val notes: String?,
        override val lastStaticChange: OffsetDateTime,
        override val street: String?,
        override val streetNumber: String?,
        override val city: String?,
        override val zip: String?,
        override val country: String?,
        override val email: String?,
        override val web: String?,
        override val phone: String?,
        override val isPayableViaApp: Boolean?,
        override val isPayableViaRfid: Boolean?,
        override val isStoppable: Boolean?,
        override val isReservable: Boolean?,
        override val isFavorite: Boolean?,
        override val isRoofed: Boolean?,
        val perStationIndex: Long?,
        val stationId: Long?,
        override val fromDay: Long?,
        override val toDay: Long?,
        override val fromTime: String?,
        override val toTime: String?,
    ) : GetByIdJoiningOpeningHours {

        // Lists every field, including the two that only the Impl has, one per line under
        // snake_case labels; trimMargin removes the indentation up to each bar.
        override fun toString(): String = """
    |GetByIdJoiningOpeningHours.Impl [
    |  id: $id
    |  latitude: $latitude
    |  longitude: $longitude
    |  company_name: $companyName
    |  company_logo_url: $companyLogoUrl
    |  name: $name
    |  notes: $notes
    |  last_static_change: $lastStaticChange
    |  street: $street
    |  street_number: $streetNumber
    |  city: $city
    |  zip: $zip
    |  country: $country
    |  email: $email
    |  web: $web
    |  phone: $phone
    |  is_payable_via_app: $isPayableViaApp
    |  is_payable_via_rfid: $isPayableViaRfid
    |  is_stoppable: $isStoppable
    |  is_reservable: $isReservable
    |  is_favorite: $isFavorite
    |  is_roofed: $isRoofed
    |  per_station_index: $perStationIndex
    |  station_id: $stationId
    |  from_day: $fromDay
    |  to_day: $toDay
    |  from_time: $fromTime
    |  to_time: $toTime
    |]
    """.trimMargin()
    }
}
