package com.elletra.vehicle.preferences

import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.Vehicle
import app.vehicle.catalog.VehicleVariant

/**
 * Server-side vehicle operations; createVehicle returns the new vehicle's id.
 */
interface VehicleRemoteDataSource {
    suspend fun getConnectors(): List<BrandListing>

    suspend fun getVehicles(): List<Vehicle>
    suspend fun updateVehicle(vehicle: Vehicle)
    suspend fun renameVehicle(vehicle: Vehicle, newName: String)
    suspend fun updateVehicleConnectors(vehicle: Vehicle, connectors: List<Long>)
    suspend fun createVehicle(variant: VehicleVariant, vin: String, nickname: String, year: Int?, color: String?): Long
}
