package com.elletra.app.feature.car.list

import androidx.lifecycle.y
import app.vehicle.catalog.Vehicle
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.base.arch.ArchComponent
import com.elletra.app.base.arch.JobWrapper
import com.elletra.app.feature.formatter.ExceptionFormatter
import com.elletra.vehicle.cached.VehicleRepository
import kotlinx.coroutines.flow.collect

class CarListComponent(
    jobWrapper: JobWrapper,
    private val vehicleService: VehicleRepository,
    analyticsRepository: AnalyticsLogger,
    exceptionDisplayer: ExceptionFormatter
) : ArchComponent(
    jobWrapper,
    analyticsRepository,
    exceptionDisplayer
) {
    val cars = y<List<Vehicle>>()

    init {
        // Keep cars in sync with the vehicles emitted by the service
        jobWrapper.launch {
            vehicleService.observeVehicles().collect { vehicles ->
                cars.k(vehicles)
            }
        }
    }

    override fun loadSetupData() {
        super.loadSetupData()
        jobWrapper.launchLoading {
            // Clears the cached vehicles on setup; the observer above then gets the service's next
            // emission instead of stale data.
            vehicleService.requestUserVehiclesUpdate()
        }
    }
}
