/*
 * Keeps four tariff-type switches (energy, flat, free, time) in sync with the stored search
 * parameters in both directions. Each condition LiveData has a forever observer that launches an
 * IO job to write its flag through preferences.updateSearchParameters. In the other direction, the
 * init block collects the preferences flow and pushes the stored flags back into the conditions.
 * priceFilterState separately follows the station service's map-exploration loading flow. The
 * forever observers must be removed in onCleared, since no lifecycle owner detaches them.
 */
package com.elletra.app.feature.map.filter.category.price

import androidx.lifecycle.Observer
import app.poi.station.StationService
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.livedata.DistinctLiveData
import com.elletra.preferences.PreferencesService
import kotlinx.coroutines.flow.collect
import org.koin.core.inject

/**
 * ViewModel for price filter
 */
class PriceFilterViewModel : BaseViewModel() {

    private val preferences: PreferencesService by inject()
    private val sessionRepository: StationService by inject()

    /**
     * Receives the map-exploration loading state; the fragment copies it into the binding as
     * mapExploration.
     */
    val priceFilterState = DistinctLiveData<Boolean>()

    /**
     * Both the user's toggle and the preferences flow write these, so each one always reflects the
     * stored tariff flag.
     */
    val kwhCondition = DistinctLiveData<Boolean>()
    val fixedCondition = DistinctLiveData<Boolean>()
    val freeCondition = DistinctLiveData<Boolean>()
    val timeCondition = DistinctLiveData<Boolean>()

    private val kwhListener = Observer<Boolean> { isAllowed: Boolean ->
        launchIoJob {
            // The transform starts from the current parameters and copies only the tariff flag, so
            // every other search setting is kept.
            preferences.updateSearchParameters { searchParameters ->
                searchParameters.copy(
                    tariffTypesParameters = searchParameters.tariffTypesParameters.copy(
                        allowEnergy = isAllowed
                    )
                )
            }
        }
    }

    private val fixedListener = Observer<Boolean> { isAllowed: Boolean ->
        launchIoJob {
            preferences.updateSearchParameters { searchParameters ->
                searchParameters.copy(
                    tariffTypesParameters = searchParameters.tariffTypesParameters.copy(
                        allowFlat = isAllowed
                    )
                )
            }
        }
    }

    private val timeListener = Observer<Boolean> { isAllowed: Boolean ->
        launchIoJob {
            // One switch controls two stored flags: time-based and parking-time tariffs are
            // enabled or disabled together.
            preferences.updateSearchParameters { searchParameters ->
                searchParameters.copy(
                    tariffTypesParameters = searchParameters.tariffTypesParameters.copy(
                        allowTime = isAllowed,
                        allowParkingTime = isAllowed
                    )
                )
            }
        }
    }

    private val freeListener = Observer<Boolean> { isAllowed: Boolean ->
        launchIoJob {
            preferences.updateSearchParameters { searchParameters ->
                searchParameters.copy(
                    tariffTypesParameters = searchParameters.tariffTypesParameters.copy(
                        allowFree = isAllowed
                    )
                )
            }
        }
    }

    init {
        // observeForever is used because a view model has no lifecycle owner; each call is paired
        // with a removeObserver in onCleared.
        kwhCondition.observeForever(kwhListener)
        fixedCondition.observeForever(fixedListener)
        freeCondition.observeForever(freeListener)
        timeCondition.observeForever(timeListener)

        launchQuietIoJob {
            // Every emission overwrites all four conditions, and setting a value can fire its
            // listener, which writes the same flag back to preferences.
            preferences.getPreferencesFlow().collect { searchParameters ->
                kwhCondition.value = searchParameters.tariffTypesParameters.isEnergyAllowed()
                fixedCondition.value = searchParameters.tariffTypesParameters.isFlatAllowed()
                freeCondition.value = searchParameters.tariffTypesParameters.isFreeAllowed()
                timeCondition.value = searchParameters.tariffTypesParameters.isTimeAllowed()
            }
        }

        bindLiveDataToFlow(priceFilterState) { sessionRepository.mapExploration.loadingFlow }
    }

    override fun onCleared() {
        super.onCleared()
        // Without these removals the listeners would keep this view model and its preference
        // writes alive after it is cleared.
        kwhCondition.removeObserver(kwhListener)
        fixedCondition.removeObserver(fixedListener)
        freeCondition.removeObserver(freeListener)
        timeCondition.removeObserver(timeListener)
    }
}
