/*
 * Binds four charging-station filter settings in both directions between LiveData that the UI
 * reads and writes, and the search parameters stored through PreferencesService. A new value in
 * any of the four LiveData runs its observer, which copies that value into the stored parameters
 * on an IO job. Each emission of the preferences flow writes all four stored values back into the
 * LiveData. Observers are attached in init and detached in onCleared.
 */
package com.elletra.app.feature.map.filter.category.charging

import androidx.lifecycle.Observer
import app.charging.station.StationFilterParameters
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.livedata.DistinctLiveData
import com.elletra.preferences.PreferencesService
import kotlinx.coroutines.flow.collect
import org.koin.core.inject
import kotlin.math.roundToInt

class ChargingFilterViewModel : BaseViewModel() {

    private val preferences: PreferencesService by inject()

    private val appCondition = DistinctLiveData<Boolean>()
    fun getAppCondition() = appCondition

    private val keyCondition = DistinctLiveData<Boolean>()
    fun getKeyCondition() = keyCondition

    private val availabilityCondition = DistinctLiveData<Boolean>()
    fun getAvailabilityCondition() = availabilityCondition

    private val speedCondition = DistinctLiveData<Float>()
    fun getSpeedCondition() = speedCondition

    /**
     * Each observer changes only its own field in the stored parameters and keeps the others as
     * they are.
     */
    private val appConditionObserver = Observer<Boolean> { value ->
        launchIoJob {
            preferences.updateSearchParameters { it.copy(mustBePayableViaApp = value) }
        }
    }

    private val keyConditionObserver = Observer<Boolean> { value ->
        launchIoJob {
            preferences.updateSearchParameters { it.copy(mustBePayableViaRfid = value) }
        }
    }

    private val availabilityObserver = Observer<Boolean> { value ->
        launchIoJob {
            preferences.updateSearchParameters { it.copy(mustBeAvailable = value) }
        }
    }

    private val speedObserver = Observer<Float> { value ->
        launchIoJob {
            // The stored speed is an Int, so the float is rounded, for example 49.6 becomes 50.
            preferences.updateSearchParameters { it.copy(minimumConnectorSpeed = value.roundToInt()) }
        }
    }

    init {
        // observeForever has no lifecycle owner, so these observers stay attached until onCleared
        // removes them.
        appCondition.observeForever(appConditionObserver)
        keyCondition.observeForever(keyConditionObserver)
        speedCondition.observeForever(speedObserver)
        availabilityCondition.observeForever(availabilityObserver)

        launchQuietIoJob {
            preferences.getPreferencesFlow().collect { value: StationFilterParameters ->
                appCondition.value = value.mustBePayableViaApp
                keyCondition.value = value.mustBePayableViaRfid
                // The stored Int speed becomes a Float, for example 50 becomes 50.0.
                speedCondition.value = value.minimumConnectorSpeed.toFloat()
                availabilityCondition.value = value.mustBeAvailable
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Each removal pairs with an observeForever call in init.
        appCondition.removeObserver(appConditionObserver)
        keyCondition.removeObserver(keyConditionObserver)
        speedCondition.removeObserver(speedObserver)
        availabilityCondition.removeObserver(availabilityObserver)
    }

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
    }

}
