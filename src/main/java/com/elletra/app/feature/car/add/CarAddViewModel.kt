/*
 * Runs a three-step flow for adding a vehicle: brand, then model, then variant. On creation it
 * collects brand listings from the repository. It keeps the full listing and posts only the brands
 * the validator allows. Selecting a brand or model finds its children in the stored listing and
 * moves the step forward. Selecting a variant either emits an event or adds the vehicle at once.
 * `confirmVin` adds the remembered variant with a VIN, and `vehicleIdResult` reports each add as
 * `FloatOutcome`, then `Value` or `Failure`.
 */
package com.elletra.app.feature.car.add

import androidx.lifecycle.MutableLiveData
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.common.Value
import com.elletra.app.config.Validator
import com.elletra.app.livedata.TypedResource
import com.elletra.app.livedata.UnitResource
import com.elletra.vehicle.cached.VehicleRepository
import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.VehicleBrand
import app.vehicle.catalog.VehicleModel
import app.vehicle.catalog.VehicleVariant
import kotlinx.coroutines.flow.collect
import java.io.IOException

@Suppress("EXPERIMENTAL_API_USAGE")
class CarAddViewModel : BaseViewModel() {

    enum class AddStep {
        BRAND, MODEL, VARIANT
    }

    val step: MutableLiveData<AddStep> = MutableLiveData(AddStep.BRAND)
    val brands: MutableLiveData<List<VehicleBrand>> = MutableLiveData(emptyList())
    val models: MutableLiveData<List<VehicleModel>> = MutableLiveData(emptyList())
    val variants: MutableLiveData<List<VehicleVariant>> = MutableLiveData(emptyList())
    val vehicleIdResult = TypedResource<Long>()

    /**
     * Holds the full listing from the repository. It is null until the first emission, and
     * `selectBrand` and `selectModel` throw while it is null or empty.
     */
    private var vehicles: List<BrandListing>? = null
    /**
     * Set by `selectVariant` so that `confirmVin` can add it later. `confirmVin` does nothing
     * while this is null.
     */
    private var selectedVariant: VehicleVariant? = null
    private val vehicleService by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<VehicleRepository>() }
    private val settingsService by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<Validator>() }
    val events = UnitResource()

    init {
        launchQuietIoJob {
            vehicleService.observeBrands().collect { list ->
                vehicles = list
                // A null listing gives an empty brand list. `postValue` is used because collection
                // runs in an IO job.
                brands.postValue(list.orEmpty().asSequence().filter { settingsService.isAllowed(it.brand) }.map { it.brand }.toList())
            }
        }
    }

    private fun addVehicle(variant: VehicleVariant, vin: String? = null) {
        launchIoJob {
            vehicleIdResult.value = FloatOutcome()
            try {
                // A null VIN is sent as an empty string.
                val vehicleId = vehicleService.addUserVehicle(variant, vin.orEmpty())
                vehicleIdResult.value = Value(vehicleId)
            } catch (ex: IOException) {
                // Posts a failure, using the exception's description when it carries no message.
                vehicleIdResult.value = Failure(ex.message ?: ex.toString())
            }
        }
    }

    fun selectBrand(brand: VehicleBrand) {
        val brands = vehicles ?: error("List of possible vehicles should not be null when user selects a brand")
        check(brands.isNotEmpty()) { "List of possible vehicles should not be empty when user selects a brand" }
        // `first` throws `NoSuchElementException` when no listing has a brand with this id.
        val models = brands.first { it.brand.id == brand.id }.models.map { it.model }
        this.models.value = models
        step.value = AddStep.MODEL
    }

    fun selectModel(model: VehicleModel) {
        val brands = vehicles ?: error("List of possible vehicles should not be null when user selects a model")
        check(brands.isNotEmpty()) { "List of possible vehicles should not be empty when user selects a model" }
        // Searches the models of every brand, matching by equality rather than by id. It throws if
        // nothing matches.
        val foundModel = brands.asSequence().flatMap { it.models.asSequence() }.first { it.model == model }
        val variants = foundModel.variants
        this.variants.value = variants
        step.value = AddStep.VARIANT
    }

    fun confirmVin(vin: String) {
        selectedVariant?.let { addVehicle(it, vin) }
    }

    fun selectVariant(variant: VehicleVariant) {
        selectedVariant = variant
        val readyToCharge = settingsService.isReady
        // When `isReady` is true, nothing is added here. Only the event fires, and adding waits
        // for `confirmVin`.
        if (readyToCharge)
            events.value = EmptySuccess
        else
            addVehicle(variant)
    }

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        // This only requests a refresh. Updated listings arrive through the flow collected in
        // `init`.
        vehicleService.requestAllBrandListingUpdate()
    }
}
