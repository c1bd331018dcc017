/*
 * Groups the vehicle catalogue queries and the user vehicle queries under one transacter, with a
 * schema and a factory that takes an SqlDriver.
 */
package com.elletra.vehicle.database

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface Database : Transacter {
    val vehicleSpecQueries: VehicleSpecQueries

    val userVehicleQueries: UserVehicleQueries
    companion object {
        val Schema get() = Database::class.schema

        operator fun invoke(driver: SqlDriver) = Database::class.newInstance(driver)

    }
}
