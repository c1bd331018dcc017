package com.elletra.vehicle.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Queries on the vehicle catalogue, stored by the hierarchy of brand/model/variant.
 */
interface VehicleSpecQueries : Transacter {
    /**
     * One row per variant, with its model and brand columns repeated.
     */
    fun getAllSpecs(): Query<VehicleSpecRow>

    /**
     * Ids are nullable, so rows can be inserted without one.
     */
    fun insertBrand(id: Long?, name: String)

    fun insertVariant(id: Long?, name: String, modelId: Long)

    fun deleteAll()

    fun insertModel(id: Long?, name: String, picUrl: String?, brandId: Long)
}
