package com.elletra.vehicle.database2

import com.elletra.vehicle.database.Database

import h.e.a.j.b
import h.e.a.j.b.b_2
import kotlin.reflect.KClass

/**
 * Schema and factory hang off Database::class, so callers never name the implementation class.
 */
internal val KClass<Database>.schema: b_2
  get() = VehicleDatabaseImpl.VehicleDatabaseSchema

internal fun KClass<Database>.newInstance(driver: b): Database = VehicleDatabaseImpl(driver)
