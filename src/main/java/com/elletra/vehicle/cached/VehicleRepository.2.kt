package com.elletra.vehicle.cached

import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.Vehicle
import app.vehicle.catalog.VehicleVariant
import java.io.InputStream
import kotlinx.coroutines.flow.Flow

/**
 * Repository over the vehicle catalogue and the user's vehicles; the catalogue part is read as a
 * stream of brand listings.
 */
interface VehicleRepository {
    /*vehicle catalogue*/
    fun observeBrands(): Flow<List<BrandListing>>

    suspend fun clearCache()

    /*user vehicles*/
    fun observeVehicles(): Flow<List<Vehicle>>

    suspend fun clearVehicles()

    suspend fun getVehicle(id: Long): Vehicle?

    suspend fun getConnectorIds(vehicle: Vehicle): List<Long>

    suspend fun setConnectors(vehicle: Vehicle, connectorIds: List<Long>)

    suspend fun updateVehicle(vehicle: Vehicle)

    suspend fun setVehicleImage(vehicle: Vehicle, image: InputStream)

    /**
     * Returns a Long, which the caller can use as the new vehicle's id.
     */
    suspend fun addVehicle(
        spec: VehicleVariant,
        vin: String,
        nickname: String,
        year: Int?,
        color: String,
    ): Long

    companion object
}
