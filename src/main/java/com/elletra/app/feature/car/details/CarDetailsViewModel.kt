/*
 * Backs a screen that shows and edits one of the user's vehicles. An id pushed through
 * setVehicleId is combined with the repository's vehicle list to find that vehicle, and the result
 * feeds the display LiveData. Each found vehicle also resets the selected connector groups from
 * its stored connector ids. The user can then replace that selection, and saving maps the groups
 * back to connector type ids. Save, picture and delete each run as IO jobs and report through
 * their own status: FloatOutcome while running, then EmptySuccess or Failure.
 */
package com.elletra.app.feature.car.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.connector.ConnectorGroup
import com.elletra.app.feature.utils.mapLiveData
import com.elletra.connector.ConnectorTypeService
import com.elletra.utils.ElletraException
import com.elletra.vehicle.cached.VehicleRepository
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.io.FileInputStream

class CarDetailsViewModel : BaseViewModel() {

    private val vehicleService: VehicleRepository by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy getKoin().get<VehicleRepository>()
    }

    private val connectorService: ConnectorTypeService by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy getKoin().get<ConnectorTypeService>()
    }

    /**
     * Conflated, so only the latest id is kept, and a new id re-runs the vehicle lookup.
     */
    private val vehicleIdChannel: ConflatedBroadcastChannel<Long> = ConflatedBroadcastChannel()

    private val vehicleLookupStatus = UnitResource()
    val saveStatus = UnitResource()
    val pictureStatus = UnitResource()
    val deleteStatus = UnitResource()

    /**
     * Emits again whenever either the vehicle list or the id changes, and emits null until both
     * are non-null.
     */
    private val userVehicleFlow = vehicleService.observeVehicles()
        .combine(vehicleIdChannel.asFlow()) { userVehicles, userVehicleId ->
            if (userVehicles == null || userVehicleId == null) {
                return@combine null
            }
            val uv = userVehicles.find {
                it.id == userVehicleId
            }
            // The list has loaded but holds no vehicle with this id, so the lookup is marked done
            // while the flow still emits null.
            if (uv == null) {
                vehicleLookupStatus.value = EmptySuccess
            }
            return@combine uv
        }

    val selectedConnectorGroupingsLiveData = MutableLiveData<List<ConnectorGroup>>()

    /**
     * For each non-null vehicle, this rebuilds the selected groups from the stored connector ids
     * and overwrites any selection the user made. For example, with types 1, 2 and 3 and stored
     * ids [2], only type 2 is grouped. The value is set only once this LiveData is collected, so
     * the actions below need a vehicle to have been emitted first.
     */
    private val ldUserVehicle = userVehicleFlow.onEach { userVehicle ->
        if (userVehicle == null) {
            return@onEach
        }
        // Suspends until the connector type list first emits, then uses that snapshot.
        val connectorTypes = connectorService.observeConnectorTypes().first()
        val setConnectorIds: List<Long> = vehicleService.getConnectorIds(userVehicle)
        val selectedConnectors = connectorTypes.filter {
            setConnectorIds.contains(it.id)
        }
        val grouping = ConnectorGroup.fromConnectors(selectedConnectors)
        selectedConnectorGroupingsLiveData.value = grouping
    }.asLiveData()

    /**
     * Missing parts of the vehicle show as an empty string, while pictureUrl stays null.
     */
    val brandName = ldUserVehicle.mapLiveData {
        return@mapLiveData it?.spec?.brand?.name ?: ""
    }

    val modelName = ldUserVehicle.mapLiveData {
        return@mapLiveData it?.spec?.model?.name ?: ""
    }

    val pictureUrl = ldUserVehicle.mapLiveData {
        return@mapLiveData it?.photoUrlOrDefault
    }

    val nickname = ldUserVehicle.mapLiveData {
        return@mapLiveData it?.nickname ?: ""
    }

    val vin = ldUserVehicle.mapLiveData {
        return@mapLiveData it?.vin ?: ""
    }

    /**
     * Groups every known connector type, not only the selected ones.
     */
    val connectorGroupings = connectorService.observeConnectorTypes()
        .map {
            ConnectorGroup.fromConnectors(it)
        }.asLiveData()

    /**
     * Expands the selected groups back into every connector type whose name belongs to any of
     * them. It is null before any selection is set, and repeated equal lists are dropped.
     */
    val selectedConnectorsFlow = selectedConnectorGroupingsLiveData.asFlow()
        .combine(connectorService.observeConnectorTypes()) { selectedGroups, allConnectors ->
            if (selectedGroups == null) {
                return@combine null
            }
            return@combine allConnectors.filter { connectorType ->
                selectedGroups.any { grouping ->
                    grouping.doesConnectorBelongToGrouping(connectorType.name)
                }
            }
        }.distinctUntilChanged()

    private val ldVariantsForUserVehicle = userVehicleFlow.combine(
        vehicleService.observeBrands()
    ) { vehicle, brands ->
        if (vehicle == null || brands == null) {
            return@combine null
        }
        // first throws if no brand lists a model with the vehicle's model id.
        val model = brands.asSequence()
            .flatMap { it.models.asSequence() }
            .first { it.model.id == vehicle.spec.model.id }
        return@combine model.variants
    }.asLiveData()

    fun onDeleteClicked() {
        // Passes a reference to itself to launchRetriableIo alongside the work block.
        launchRetriableIo({
            deleteStatus.value = FloatOutcome()
            try {
                // The non-null assertion throws if no vehicle has been emitted yet.
                vehicleService.deleteUserVehicle(ldUserVehicle.value!!)
                deleteStatus.value = EmptySuccess
            } catch (e: ElletraException) {
                val formatException = repository.formatException(e)
                deleteStatus.value = Failure(formatException)
            }
        }, ::onDeleteClicked)
    }

    fun setSelectedConnectorTypeGroupings(selectedConnectorTypeGroupings: List<ConnectorGroup>) {
        selectedConnectorGroupingsLiveData.value = selectedConnectorTypeGroupings
    }

    fun saveVehicleDetailsInput(nickname: String, vin: String) {
        launchIoJob {
            val nicknameUpdate = nickname
            val vinUpdate = vin

            // An empty VIN is accepted, otherwise it must have 17 characters
            if (vinUpdate.trim().isBlank() || vinUpdate.trim().length == 17) {
                val userVehicle = ldUserVehicle.value!!
                val update = userVehicle.copy(
                    spec = userVehicle.spec.copy(),
                    vin = vinUpdate,
                    nickname = nicknameUpdate
                )
                try {
                    saveStatus.value = FloatOutcome()
                    // Waits until both the selection and the connector types have emitted. A null
                    // selection saves an empty id list.
                    val selectedConnectorIds = selectedConnectorsFlow.first()?.map {
                        it.id
                    } ?: listOf()
                    vehicleService.saveUserVehicle(update, selectedConnectorIds)
                    saveStatus.value = EmptySuccess
                } catch (e: Exception) {
                    // This catches every Exception, not only ElletraException as the picture
                    // and delete handlers do.
                    saveStatus.value = Failure(repository.formatException(e).toString())
                }
            }
        }
    }

    fun setVehicleId(vehicleId: Long) {
        vehicleIdChannel.offer(vehicleId)
    }

    fun updateVehiclePicture(pictureFile: File) {
        launchIoJob {
            try {
                pictureStatus.value = FloatOutcome()
                val vehicle = ldUserVehicle.value!!
                val inputStream = FileInputStream(pictureFile)
                vehicleService.updateUserVehiclePicture(vehicle, inputStream)
                pictureStatus.value = EmptySuccess
            } catch (e: ElletraException) {
                val exceptionMessage = repository.formatException(e)
                pictureStatus.value = Failure(exceptionMessage)
            }
        }
    }

    /**
     * Only requests refreshes; the results arrive through the observe flows used above.
     */
    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        connectorService.requestAllConnectorTypesUpdate()

        vehicleService.requestAllBrandListingUpdate()
        vehicleService.requestUserVehiclesUpdate()
    }
}
