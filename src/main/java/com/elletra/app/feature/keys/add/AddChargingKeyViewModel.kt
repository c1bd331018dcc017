/*
 * Submits a charging key through ChargingKeyService and publishes the outcome in result, which the
 * manual-entry fragment observes to show an error or move on. Each call first resets result, then
 * runs the request as retriable IO work.
 */
package com.elletra.app.feature.keys.add

import app.talmemex.ChargingKeyService
import app.model.EvcoIdInstance
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import com.elletra.utils.ElletraException

open class AddChargingKeyViewModel : BaseViewModel() {
    val result: UnitResource = UnitResource()

    /**
     * Resolved from Koin on first use; the NONE lazy mode adds no locking, so the first access
     * should come from one thread.
     */
    private val keyService: ChargingKeyService by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ChargingKeyService>() }

    fun addChargingKey(evcoID: EvcoIdInstance) {
        // Observers see this value before the request starts, and a retry sets it again because
        // the retry lambda re-enters this method.
        result.value = FloatOutcome()
        launchRetriableIo({
            try {
                keyService.addChargingKey(evcoID)

                result.value = EmptySuccess
                // Logged only after the service call returned without throwing, so failed attempts
                // produce no added event.
                analytics.logEvent(AnalyticsEvent.ChargingKeyAdded())
            } catch (e: ElletraException) {
                // Only ElletraException is turned into a Failure message; any other exception
                // leaves this block and is left to launchRetriableIo.
                result.value = Failure(repository.formatException(e))
            }
        }, { addChargingKey(evcoID) })
    }
}
