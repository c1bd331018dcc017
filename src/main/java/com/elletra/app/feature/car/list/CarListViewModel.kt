/*
 * Builds a CarListComponent from the base view model's job runner, analytics and repository and
 * exposes its cars. Initial retriable loading triggers the component's vehicle update.
 */
package com.elletra.app.feature.car.list

import androidx.lifecycle.MutableLiveData
import app.vehicle.catalog.Vehicle
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.vehicle.cached.VehicleRepository
import org.koin.core.inject

class CarListViewModel : BaseViewModel() {
    private val vehicleService: VehicleRepository by inject()

    private val component =
        CarListComponent(jobRunner, vehicleService, analytics, repository)

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        component.loadSetupData()
    }

    /**
     * Returns the component's own LiveData instance, so observers see what its collector posts.
     */
    val cars: MutableLiveData<List<Vehicle>>
        get() = component.cars
}
