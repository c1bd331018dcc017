/*
 * Android entry point that opens a SQLDelight driver on vehicles.db, using Database.Schema to
 * create the file when needed. It passes the resulting Database, the OAuth client and the encoder
 * to the cached SelravelVehicleService.
 */
package com.elletra.vehicle

import android.content.Context
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.utils.ByteArrayEncoder
import com.elletra.vehicle.cached.SelravelVehicleService
import com.elletra.vehicle.cached.VehicleRepository
import com.elletra.vehicle.database.Database
import com.squareup.sqldelight.android.AndroidSqliteDriver

/**
 * Builds a vehicle repository backed by a local SQLite file and the Selravel client.
 */
fun VehicleRepository.Companion.usingSelravelForAndroid(context: Context, selravelClient: SelravelOAuthClient, base64Encoder: ByteArrayEncoder): VehicleRepository {
    // Each call creates a new driver on the same file name.
    val driver = AndroidSqliteDriver(Database.Schema, context, "vehicles.db")
    return SelravelVehicleService(
        selravelClient,
        Database(driver),
        base64Encoder
    )
}
