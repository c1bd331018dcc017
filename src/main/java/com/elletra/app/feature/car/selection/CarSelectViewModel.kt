/*
 * Gives the selection screen the car list from CarListComponent and mirrors the stored selected
 * vehicle into LiveData. New selections are written to SelectedVehicleService on an IO job.
 */
package com.elletra.app.feature.car.selection

import androidx.lifecycle.MutableLiveData
import app.vehicle.catalog.Vehicle
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.feature.car.list.CarListComponent
import com.elletra.connector.ConnectorTypeService
import com.elletra.vehicle.cached.SelectedVehicleService
import com.elletra.vehicle.cached.VehicleRepository

class CarSelectViewModel : BaseViewModel() {
    /**
     * These lazy values have no synchronization. Building carListModel reads vehicleManager at
     * construction time.
     */
    private val vehicleManager by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<VehicleRepository>() }
    private val connector by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ConnectorTypeService>() }
    private val vehicleRepository by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<SelectedVehicleService>() }

    private val carListModel = CarListComponent(jobRunner, vehicleManager, analytics, repository)

    val selectedVehicle = MutableLiveData<Vehicle?>(null)
    val carList get() = carListModel.cars

    init {
        // The init block runs after the property initializers above, so selectedVehicle and
        // vehicleRepository are ready here.
        bindLiveDataToFlow(selectedVehicle, vehicleRepository.selectedVehicleFlow())
    }

    fun onUserVehicleSelected(vehicle: Vehicle) {
        launchIoJob {
            vehicleRepository.setSelectedVehicle(vehicle)
        }
    }

    /**
     * The car list loads before the connector-type update is requested, and both run after the
     * base load.
     */
    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        carListModel.loadSetupData()
        connector.requestAllConnectorTypesUpdate()
    }
}
