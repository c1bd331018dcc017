/*
 * Loads one charging station as IO work and publishes it, along with whether it has a phone
 * number, as LiveData for the help dialog; it also dials the operator.
 */
package com.elletra.app.feature.help.station

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.charging.station.StationInfo
import app.poi.station.StationService
import com.elletra.analytics.AnalyticsEvent.StationHotlinePressed
import com.elletra.analytics.AnalyticsEvent.StationOperatorPressed
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.feature.help.HelpActions
import org.koin.core.inject

class StationHelpViewModel : BaseViewModel() {

    private val stationRepository by inject<StationService>()

    val station = MutableLiveData<StationInfo>()

    val hasPhone = MutableLiveData(false)

    fun loadStationById(stationId: Long) {
        // Values are posted, not set, from the work block; a retry reloads the same id.
        launchRetriableIo(
            work = {
                stationRepository.getChargingStation(stationId).apply {
                    station.postValue(stationInfo)
                    hasPhone.postValue(!stationInfo.contactInfo?.phone.isNullOrBlank())
                }
            },
            onRetry = { loadStationById(stationId) }
        )
    }

    fun dialPhone(context: Context) {
        val phone = station.value?.contactInfo?.phone
        analytics.logEvent(StationOperatorPressed())
        // A missing or blank phone throws IllegalStateException after the operator event is
        // logged, so the hotline event is skipped.
        if (phone.isNullOrBlank()) {
            error("Trying to call an operator without phone, stationId= '${station.value?.id}'")
        }

        analytics.logEvent(StationHotlinePressed())
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phone"))
        context.startActivity(intent)
    }

    val helper = HelpActions(jobRunner, analytics, repository)
}
