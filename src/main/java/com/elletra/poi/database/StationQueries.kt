/*
 * Declares the station queries that StationMapper uses. Three area searches pass each row's id,
 * position and name to a mapper supplied by the caller. The rest are a lookup by id and writing or
 * deleting a station row.
 */
package com.elletra.poi.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import org.threeten.bp.OffsetDateTime

interface StationQueries : Transacter {
    /**
     * The pay-filter flags are Longs; StationMapper passes 1 or 0 through Boolean.toLong.
     */
    fun <T: Any> stationsInBounds(
        minLat: Double,
        maxLat: Double,
        minLon: Double,
        maxLon: Double,
        onlyPayViaApp: Long,
        onlyPayViaCard: Long,
        mapper: (id: Long, latitude: Double, longitude: Double, name: String?) -> T
    ): Query<T>

    fun <T: Any> stationsInBoundsFiltered(
        minLat: Double,
        maxLat: Double,
        minLon: Double,
        maxLon: Double,
        tag: Collection<String>,
        areaSphereRadius: Float?,
        onlyPayViaApp: Long,
        onlyPayViaCard: Long,
        mapper: (id: Long, latitude: Double, longitude: Double, name: String?) -> T
    ): Query<T>

    /**
     * StationMapper reads the station columns from the first returned row. It takes one
     * opening-hours range from each row whose day and time columns are all set.
     */
    fun getById(id: Long): Query<GetByIdJoiningOpeningHours>

    fun <T: Any> stationsWithinArea(
        minLat: Double,
        maxLat: Double,
        minLon: Double,
        maxLon: Double,
        areaSphereRadius: Float?,
        onlyPayViaApp: Long,
        onlyPayViaCard: Long,
        mapper: (id: Long, latitude: Double, longitude: Double, name: String?) -> T
    ): Query<T>

    /**
     * StationMapper passes existing station ids here when saving stations.
     */
    fun insertStation(
        id: Long?,
        latitude: Double,
        longitude: Double,
        name: String?,
        companyName: String?,
        companyLogoUrl: String?,
        notes: String?,
        lastStaticChange: OffsetDateTime,
        street: String?,
        streetNumber: String?,
        city: String?,
        zip: String?,
        country: String?,
        email: String?,
        web: String?,
        phone: String?,
        isPayableViaApp: Boolean?,
        isPayableViaRfid: Boolean?,
        isStoppable: Boolean?,
        isReservable: Boolean?,
        isFavorite: Boolean?,
        isRoofed: Boolean?
    ): Unit

    fun deleteStation(_id: Long): Unit
}
