package com.elletra.vehicle.database

import com.elletra.vehicle.database.impl.newInstance
import com.elletra.vehicle.database.impl.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface Database : Transacter {
    val vehicleSpecQueries: VehicleSpecQueries

    val userVehicleQueries: UserVehicleQueries
    companion object {
        /**
         * Both are resolved from the Database interface by the generated schema and newInstance
         * helpers.
         */
        val Schema get() = schema(Database::class)

        operator fun invoke(driver: SqlDriver) = newInstance(Database::class, driver)

    }
}
