/*
 * Turns a scanned RFID tag into a charging-key lookup. The raw bytes are formatted as hex and a
 * scan event is logged. On an IO job the service is queried with that hex id, and evcoIdLiveData
 * gets a FloatOutcome first, then either a Value with the found instance or a Failure with the
 * repository-formatted message. setEvcoIdInstance passes the chosen instance to the inherited
 * addChargingKey.
 */
package com.elletra.app.feature.keys.add

import app.talmemex.RfidChargingKeyServiceApi
import app.model.EvcoIdInstance
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.common.Value
import com.elletra.app.livedata.TypedResource
import com.elletra.utils.ElletraException
import com.elletra.utils.formatInHex
import org.koin.core.inject

class ScanChargingKeyViewModel : AddChargingKeyViewModel() {

    val evcoIdLiveData = TypedResource<EvcoIdInstance>()

    private val rfidService: RfidChargingKeyServiceApi by inject()

    fun setEvcoIdInstance(evcoIdInstance: EvcoIdInstance) {
        addChargingKey(evcoIdInstance)
    }

    fun onRfidScanned(byteArray: ByteArray) {
        val rawId = byteArray.formatInHex()
        analytics.logEvent(AnalyticsEvent.ChargingKeyScanned())

        launchIoJob {
            try {
                // FloatOutcome is posted before the lookup, so observers hold it for the whole
                // call until it is replaced by Value or Failure.
                evcoIdLiveData.postValue(FloatOutcome())
                val instance = rfidService.getKeyByRfid(rawId)
                evcoIdLiveData.postValue(Value(instance))
            } catch (e: ElletraException) {
                evcoIdLiveData.postValue(Failure(repository.formatException(e)))
            }
        }
    }

}
