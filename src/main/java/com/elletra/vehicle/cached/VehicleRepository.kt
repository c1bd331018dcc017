package com.elletra.vehicle.cached

import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.Vehicle
import app.vehicle.catalog.VehicleVariant
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

/**
 * Vehicle data is exposed as flows, and request methods refresh them.
 *
 * Repository over the vehicle catalogue and the user's vehicles; the catalogue part is read as a
 * stream of brand listings.
 */
interface VehicleRepository {

    fun observeVehicles(): Flow<List<Vehicle>>

    suspend fun requestUserVehiclesUpdate()

    suspend fun getUserVehicleById(id: Long): Vehicle

    suspend fun deleteUserVehicle(vehicle: Vehicle)

    /**
     * The returned Long is the value produced by the remote create call.
     * Returns a Long, which the caller can use as the new vehicle's id.
     */
    suspend fun addUserVehicle(vehicle: VehicleVariant, vin: String = "", nickname: String = "", year: Int? = null, color: String = ""): Long

    suspend fun updateUserVehiclePicture(vehicle: Vehicle, stream: InputStream)

    suspend fun getConnectorIds(vehicle: Vehicle): List<Long>

    suspend fun saveUserVehicle(vehicle: Vehicle, connectorIds: List<Long>)

    fun observeBrands(): Flow<List<BrandListing>?>

    suspend fun requestAllBrandListingUpdate()

    /*vehicle catalogue*/
    suspend fun clearCache() = requestAllBrandListingUpdate()

    /*user vehicles*/
    suspend fun clearVehicles() = requestUserVehiclesUpdate()

    suspend fun getVehicle(id: Long): Vehicle? = getUserVehicleById(id)

    suspend fun setConnectors(vehicle: Vehicle, connectorIds: List<Long>) = saveUserVehicle(vehicle, connectorIds)

    suspend fun updateVehicle(vehicle: Vehicle) = saveUserVehicle(vehicle, getConnectorIds(vehicle))

    suspend fun setVehicleImage(vehicle: Vehicle, image: InputStream) = updateUserVehiclePicture(vehicle, image)

    suspend fun addVehicle(
        spec: VehicleVariant,
        vin: String,
        nickname: String,
        year: Int?,
        color: String,
    ): Long = addUserVehicle(spec, vin, nickname, year, color)

    companion object
}
