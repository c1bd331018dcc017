/*
 * Keeps a LiveData list of the user's vehicles. From construction it follows the repository's
 * vehicle stream on a quiet IO job. The setup load only asks the repository for a fresh update,
 * and the init collector then carries the new data into cars.
 */
package com.elletra.app.feature.car.list

import androidx.lifecycle.MutableLiveData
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
    /**
     * Written with postValue because the collector runs on an IO job, not the main thread.
     */
    val cars = MutableLiveData<List<Vehicle>>()

    init {
        // Keep cars in sync with the vehicles emitted by the service
        jobWrapper.startQuietIOJob {
            vehicleService.observeVehicles().collect { vehicles ->
                cars.postValue(vehicles)
            }
        }
    }

    override fun loadSetupData() {
        super.loadSetupData()
        // Uses startIOJob rather than the quiet variant used for the collector.
        jobWrapper.startIOJob {
            vehicleService.requestUserVehiclesUpdate()
        }
    }
}
