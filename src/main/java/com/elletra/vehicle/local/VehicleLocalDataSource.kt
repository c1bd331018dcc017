/*
 * Suspend contract for local storage of brand listings, vehicles and per-vehicle connector id
 * lists, with a getter and a saver for each.
 */
package com.elletra.vehicle.local

import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.Vehicle

interface VehicleLocalDataSource {
    suspend fun getConnectors(): List<BrandListing>
    suspend fun saveConnectors(brandTypes: List<BrandListing>)

    suspend fun getVehicles(): List<Vehicle>
    suspend fun saveVehicles(vehicles: List<Vehicle>)

    suspend fun getConnectorIds(vehicle: Vehicle): List<Long>
    suspend fun saveConnectorIds(vehicle: Vehicle, connectorIds: List<Long>)
}
