/*
 * Lets callers get the schema and a new VehicleDatabaseImpl through Database's class reference.
 */
package com.elletra.vehicle.database

import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<Database>.schema: SqlDriver.Schema
  get() = VehicleDatabaseImpl.VehicleDatabaseSchema

internal fun KClass<Database>.newInstance(driver: SqlDriver): Database = VehicleDatabaseImpl(driver)
