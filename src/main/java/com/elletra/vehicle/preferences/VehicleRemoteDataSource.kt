/*
 * Suspend contract for server-side vehicle data: the catalog, the user's vehicles, and edits to
 * them, including connector types and the picture.
 */
package com.elletra.vehicle.preferences

import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.Vehicle
import app.vehicle.catalog.VehicleVariant

/**
 * Server-side vehicle operations; addUserVehicle returns the new vehicle's id.
 */
interface VehicleRemoteDataSource {
    /**
     * Returns the catalog grouped into brand listings, while getUserVehicles returns a flat list
     * of vehicles.
     */
    suspend fun getAllVehicles(): List<BrandListing>

    suspend fun getUserVehicles(): List<Vehicle>
    suspend fun deleteUserVehicle(vehicle: Vehicle)
    suspend fun updateVehiclePicture(vehicle: Vehicle, photo: String)
    suspend fun saveUserVehicleChanges(vehicle: Vehicle, connectorTypeIds: List<Long>)
    suspend fun addUserVehicle(variant: VehicleVariant, vin: String, nickname: String, year: Int?, color: String): Long
}
