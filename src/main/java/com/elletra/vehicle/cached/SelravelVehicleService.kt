package com.elletra.vehicle.cached

import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.vehicle.SelravelStaticVehicleInterface
import com.elletra.selravel.repository.vehicle.SelravelUserVehicleInterface
import com.elletra.utils.ByteArrayEncoder
import com.elletra.vehicle.database.Database
import com.elletra.vehicle.database.UserVehicleDAO
import com.elletra.vehicle.database.VehicleRepositoryImpl
import com.elletra.vehicle.database.VehicleSpecDAO
import com.elletra.vehicle.selravel.SelravelVehicleRepository

/**
 * Wires the cached vehicle service to local database access objects and Selravel user and static
 * vehicle services.
 */
class SelravelVehicleService(selravelClient: SelravelOAuthClient, vehicleDatabase: Database, base64Encoder: ByteArrayEncoder) :
    CachedVehicleService(
        VehicleRepositoryImpl(
            VehicleSpecDAO(vehicleDatabase.vehicleSpecQueries),
            UserVehicleDAO(vehicleDatabase.userVehicleQueries)
        ),
        selravelClient.getSelravelClient().let { factory ->
            SelravelVehicleRepository(
                factory.createService(SelravelUserVehicleInterface::class),
                factory.createService(SelravelStaticVehicleInterface::class)
            )
        },
        base64Encoder
    )
