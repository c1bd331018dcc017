/*
 * Reads and writes the user's vehicles and each vehicle's connector links through
 * UserVehicleQueries. Reads run a joined select whose rows the mapper turns into Vehicle objects.
 * Each write deletes the old rows and inserts the new ones inside one transaction, so the old and
 * new sets are never mixed.
 */
package com.elletra.vehicle.database

import app.vehicle.catalog.Vehicle
import app.vehicle.catalog.VehicleBrand
import app.vehicle.catalog.VehicleModel
import app.vehicle.catalog.VehicleSpec
import app.vehicle.catalog.VehicleVariant

class UserVehicleDAO(private val userVehicleQueries: UserVehicleQueries) {

    /*maps a user vehicle row joined with its brand, model and variant to a Vehicle*/
    private val mapper = {
            id: Long,
            nickname: String?,
            vin: String?,
            year: Int?,
            photoUrl: String?,
            color: String?,
            brandId: Long, brandName: String, modelId: Long, modelName: String, modelPicURL: String?, variantId: Long, variantName: String
        ->
        val brand = VehicleBrand(brandId, brandName)
        val model = VehicleModel(modelId, modelName, modelPicURL)
        val variant = VehicleVariant(variantId, variantName, emptyList())
        Vehicle(
            id, VehicleSpec(
                brand,
                model,
                variant
            ), vin, nickname, year, color, photoUrl
        )
    }

    /**
     * Each Vehicle comes back with a variant whose list is empty, whatever was passed in when it
     * was saved.
     */
    fun getVehicles() = userVehicleQueries.selectVehicles(mapper).executeAsList()

    fun getConnectorIds(vehicle: Vehicle) = userVehicleQueries
        .selectConnectorIds(vehicle.id)
        .executeAsList()

    /**
     * Only the variant id of each spec is stored; the brand and model come back through the join
     * in selectVehicles. An empty list leaves no vehicles.
     */
    fun replaceVehicles(userVehicles: List<Vehicle>) {
        userVehicleQueries.transaction {
            userVehicleQueries.deleteAll()
            userVehicles.forEach {
                userVehicleQueries.insertVehicle(
                    it.id,
                    it.spec.variant.id,
                    it.nickname,
                    it.vin,
                    it.year,
                    it.photoURL,
                    it.color,
                )
            }
        }
    }

    /**
     * The delete runs first so the stored links equal connectorIDs afterwards; an empty list
     * removes every link of this vehicle.
     */
    fun setConnectors(vehicle: Vehicle, connectorIDs: List<Long>) {
        userVehicleQueries.transaction {

            userVehicleQueries.deleteConnectors(vehicle.id)

            connectorIDs.forEach { connectorId ->
                userVehicleQueries.insertConnector(
                    vehicle.id,
                    connectorId,
                )
            }
        }
    }
}
