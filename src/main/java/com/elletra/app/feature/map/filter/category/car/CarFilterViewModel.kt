/*
 * Derives the car filter state. It holds NOT_LOGGED_IN until authentication is known, then sets
 * ADD or LIST from the observed vehicle list, and also requests a refresh of the user's vehicles.
 */
package com.elletra.app.feature.map.filter.category.car

import androidx.lifecycle.MutableLiveData
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.vehicle.cached.VehicleRepository
import kotlinx.coroutines.flow.collect
import org.koin.core.inject

class CarFilterViewModel : BaseViewModel() {

    val state: MutableLiveData<CarFilterState> = MutableLiveData(CarFilterState.NOT_LOGGED_IN)
    private val vehicleRepository by inject<VehicleRepository>()

    init {
        launchIfAuthenticated(whenUserIsAuthenticated = {
            launchQuietIoJob {
                // A null or empty list maps to ADD and anything else to LIST; postValue is used
                // because the collection runs on an IO job.
                vehicleRepository.observeVehicles().collect { list ->
                    state.postValue(if (list.isNullOrEmpty()) CarFilterState.ADD else CarFilterState.LIST)
                }
            }
            requestVehicles()
        }, whenUserIsNotAuthenticated = {
            state.postValue(CarFilterState.NOT_LOGGED_IN)
        })
    }

    private fun requestVehicles() {
        // On retry, requestVehicles calls itself again, which starts a new retriable request.
        launchRetriableIo(work = {
            vehicleRepository.requestUserVehiclesUpdate()
        }, onRetry = {
            requestVehicles()
        })
    }

    enum class CarFilterState {
        ADD, LIST, NOT_LOGGED_IN
    }
}
