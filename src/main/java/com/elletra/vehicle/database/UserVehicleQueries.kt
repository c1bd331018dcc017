package com.elletra.vehicle.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Queries on the user's vehicles and their connectors.
 */
interface UserVehicleQueries : Transacter {
    /**
     * Links one connector to one vehicle; setConnectors calls it after deleteConnectors.
     */
    fun insertConnector(vehicleId: Long, connectorId: Long)

    fun deleteAll()

    fun deleteConnectors(id: Long)

    /**
     * id is nullable, so a row can be inserted without an id.
     */
    fun insertVehicle(
        id: Long?,
        variantId: Long,
        nickname: String?,
        vin: String?,
        year: Int?,
        photoUrl: String?,
        color: String?,
    )

    /**
     * The mapper gets one joined row: the vehicle's fields first, then its brand, model and
     * variant.
     */
    fun <T : Any> selectVehicles(mapper: (id: Long, nickname: String?, vin: String?, year: Int?, photoUrl: String?, color: String?, brandId: Long, brandName: String, modelId: Long, modelName: String, modelPicURL: String?, variantId: Long, variantName: String) -> T): Query<T>

    fun selectConnectorIds(id: Long): Query<Long>
}
