/*
 * Implements VehicleLocalDataSource by passing each call straight to a DAO. Vehicles and their
 * connector ids go to UserVehicleDAO. saveConnectors and getConnectors store and read the brand
 * catalogue through VehicleSpecDAO. No dispatcher switch is made, so the blocking query calls run
 * on the caller's thread.
 */
package com.elletra.vehicle.database

import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.Vehicle
import com.elletra.vehicle.local.VehicleLocalDataSource

class VehicleRepositoryImpl(
    private val vehicleSpecDAO: VehicleSpecDAO,
    private val userVehicleDAO: UserVehicleDAO
) : VehicleLocalDataSource {

    override suspend fun getVehicles() = userVehicleDAO.getVehicles()

    override suspend fun saveConnectors(brands: List<BrandListing>) =
        vehicleSpecDAO.insertBrands(brands)

    override suspend fun getConnectors() = vehicleSpecDAO.getBrands()

    override suspend fun getConnectorIds(vehicle: Vehicle) =
        userVehicleDAO.getConnectorIds(vehicle)

    override suspend fun saveConnectorIds(vehicle: Vehicle, connectorIds: List<Long>) =
        userVehicleDAO.setConnectors(vehicle, connectorIds)

    override suspend fun saveVehicles(vehicles: List<Vehicle>) =
        userVehicleDAO.replaceVehicles(vehicles)
}
