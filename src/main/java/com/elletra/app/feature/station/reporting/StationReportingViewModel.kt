/*
 * Holds the report form state (reason list, note, chosen reason) and submits it through
 * StationFeedbackService, publishing each outcome on events.
 */
package com.elletra.app.feature.station.reporting

import androidx.lifecycle.MutableLiveData
import app.charging.station.SessionEndReason
import app.feedback.StationFeedbackService
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.utils.createLiveData
import com.elletra.utils.ElletraException

class StationReportingViewModel : BaseViewModel() {

  val reasons = createLiveData(SessionEndReason.values().toList())

  val note = createLiveData("")

  val selectedReason = MutableLiveData<SessionEndReason>()

  val events = UnitResource()

  fun selectReason(reason: SessionEndReason) {
    selectedReason.value = reason
  }

  private val reportingService : StationFeedbackService by lazy(LazyThreadSafetyMode.NONE) {
    getKoin().get<StationFeedbackService>()
  }
  fun submitReport(stationId: Long) {
    val reason = selectedReason.value
    if (reason == null) {
      events.value = Failure("Select one reason")
      return
    }
    // The retry callback calls submitReport again with the same station id, so it re-reads the
    // current reason and note rather than reusing these values.
    launchRetriableIo({
      try {
        // A null note is sent as an empty string.
        reportingService.reportStationIssue(stationId,reason, note.value.orEmpty())
        analytics.logEvent(AnalyticsEvent.StationProblemReportSent())
        events.value = EmptySuccess
      } catch (xx: ElletraException) {
        events.value = Failure(repository.formatException(xx))
      }
    }, { submitReport(stationId) })
  }
}
