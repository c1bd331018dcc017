/*
 * Holds the user's vehicles and the brand listings in two conflated broadcast channels and exposes
 * them as flows. Each refresh first hands a cache read to the channel helper, then fetches from
 * the remote source, saves the result to the cache and offers it. Every write to a user vehicle
 * goes to the remote source and ends with requestUserVehiclesUpdate, so observers see the new
 * list. An IOException during a refresh is printed, and the channel keeps its previous value.
 */
package com.elletra.vehicle.cached

import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.Vehicle
import app.vehicle.catalog.VehicleVariant
import com.elletra.utils.ByteArrayEncoder
import com.elletra.utils.EntityNotFoundException
import com.elletra.utils.offerIfNull
import com.elletra.utils.offerIfNullOrEmpty
import com.elletra.vehicle.local.VehicleLocalDataSource
import com.elletra.vehicle.preferences.VehicleRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream

abstract class CachedVehicleService(
    internal val cacheSource: VehicleLocalDataSource,
    internal val liveSource: VehicleRemoteDataSource,
    private val base64Encoder: ByteArrayEncoder,
) : VehicleRepository {
    /**
     * Starts with an empty list, so value and valueOrNull have a list from construction on.
     */
    internal val userVehicles = ConflatedBroadcastChannel<List<Vehicle>>(listOf())
    /**
     * Has no initial value, so collectors of observeBrands receive nothing until the first offer.
     */
    internal val brandListings = ConflatedBroadcastChannel<List<BrandListing>?>()
    private val userVehiclesFlow = userVehicles.asFlow()
    private val brandListingsFlow = brandListings.asFlow()

    override fun observeVehicles(): Flow<List<Vehicle>> {
        return userVehiclesFlow
    }

    override suspend fun saveUserVehicle(vehicle: Vehicle, connectorIds: List<Long>) {
        liveSource.saveUserVehicleChanges(vehicle, connectorIds)
        cacheSource.saveConnectorIds(vehicle, connectorIds)
        requestUserVehiclesUpdate()
    }

    override suspend fun getUserVehicleById(id: Long): Vehicle {
        // refresh list if not available in cache
        if (userVehicles.valueOrNull?.any { it.id == id } != true) {
            requestUserVehiclesUpdate()
        }
        return userVehicles.value.firstOrNull { it.id == id } ?: throw EntityNotFoundException("Vehicle not found")
    }

    override suspend fun deleteUserVehicle(vehicle: Vehicle) {
        liveSource.deleteUserVehicle(vehicle)
        requestUserVehiclesUpdate()
    }

    override suspend fun addUserVehicle(vehicle: VehicleVariant, vin: String, nickname: String, year: Int?, color: String): Long {
        return liveSource.addUserVehicle(vehicle, vin, nickname, year, color).also {
            requestUserVehiclesUpdate()
        }
    }

    override suspend fun updateUserVehiclePicture(vehicle: Vehicle, stream: InputStream) {
        // Reads the whole stream into memory and encodes it on the IO dispatcher. The stream is
        // closed here, so callers must not reuse it.
        withContext(Dispatchers.IO) {
            val base64 = base64Encoder.encode(stream.readBytes())
            stream.close()
            liveSource.updateVehiclePicture(vehicle, base64)
        }
        requestUserVehiclesUpdate()
    }

    override suspend fun requestUserVehiclesUpdate() {
        userVehicles.offerIfNullOrEmpty {
            cacheSource.getVehicles()
        }
        try {
            val vehicles = liveSource.getUserVehicles()
            // Saving before offering keeps the cache in step with what observers receive.
            cacheSource.saveVehicles(vehicles)
            userVehicles.offer(vehicles)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override suspend fun getConnectorIds(vehicle: Vehicle): List<Long> {
        return cacheSource.getConnectorIds(vehicle)
    }

    override fun observeBrands(): Flow<List<BrandListing>?> {
        return brandListingsFlow
    }

    override suspend fun requestAllBrandListingUpdate() {
        // Same cache-then-remote order as requestUserVehiclesUpdate, but the cache read goes
        // through offerIfNull rather than offerIfNullOrEmpty.
        brandListings.offerIfNull {
            cacheSource.getConnectors()
        }
        try {
            val brands = liveSource.getAllVehicles()
            cacheSource.saveConnectors(brands)
            brandListings.offer(brands)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
