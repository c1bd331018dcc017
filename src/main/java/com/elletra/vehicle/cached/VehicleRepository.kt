package com.elletra.vehicle.cached

import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.Vehicle
import app.vehicle.catalog.VehicleVariant
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

/**
 * Vehicle data is exposed as flows, and request methods refresh them.
 */
interface VehicleRepository {

    fun observeVehicles(): Flow<List<Vehicle>>

    suspend fun requestUserVehiclesUpdate()

    suspend fun getUserVehicleById(id: Long): Vehicle

    suspend fun deleteUserVehicle(vehicle: Vehicle)

    /**
     * The returned Long is the value produced by the remote create call.
     */
    suspend fun addUserVehicle(vehicle: VehicleVariant, brand: String = "", model: String = "", year: Int? = null, color: String = ""): Long

    suspend fun updateUserVehiclePicture(vehicle: Vehicle, stream: InputStream)

    suspend fun getConnectorIds(vehicle: Vehicle): List<Long>

    suspend fun saveUserVehicle(vehicle: Vehicle, connectorIds: List<Long>)

    fun observeBrands(): Flow<List<BrandListing>?>

    suspend fun requestAllBrandListingUpdate()
}
