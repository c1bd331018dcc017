/*
 * Tracks elapsed time and stop state for one charging session and exposes them as live data.
 * bindSession starts a minute timer only once and derives the charging flag. stopCharging
 * delegates to a stop component, whose onStop callback marks the session as stopping and cancels
 * the timer.
 */
package com.elletra.app.feature.session

import androidx.lifecycle.MutableLiveData
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.utils.timer
import app.charging.session.OngoingChargingSessionReference
import charging.session.ChargingSessionService
import kotlinx.coroutines.Job
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit.HOURS
import org.threeten.bp.temporal.ChronoUnit.MINUTES

class OngoingChargingSessionViewModel : BaseViewModel() {

  val chargingLive = MutableLiveData(false)

  val stoppingLive = MutableLiveData(false)
  val hoursLive = MutableLiveData<Int>()
  val minutesLive = MutableLiveData<Int>()

  /**
   * Elapsed time is measured from the creation of this view model, not from the session's own
   * start time.
   */
  private val startTime = OffsetDateTime.now()
  private val sessionComponent = StopChargingSessionComponent(jobRunner,
      getKoin().get<ChargingSessionService>(), analytics, repository,
      onStop = {
        stoppingLive.postValue(true)
        timerJob?.cancel()
      },
      onStopError = { sessionId, exception -> analytics.logError("Failure when stopping session", exception, "SessionStop error") })

  val dismissEvents = sessionComponent.dismissEvents

  private var timerJob: Job? = null

  // Refreshes the elapsed hours and minutes once a minute
  private fun startTimer() {
    timerJob = launchQuietIoJob {
      timer(60000L, true) {
        val now = OffsetDateTime.now()
        val hours = startTime.until(now, HOURS)
        // Minutes are the remainder after whole hours, so 135 elapsed minutes give 2 hours and 15
        // minutes.
        val minutes = startTime.until(now, MINUTES) - hours * 60
        hoursLive.postValue(hours.toInt())
        minutesLive.postValue(minutes.toInt())
      }
    }
  }

  fun bindSession(sessionReference: OngoingChargingSessionReference) {
    if (timerJob == null) {
      startTimer()
    }
    // Charging is shown only when the session can be stopped and has an id.
    chargingLive.value = sessionReference.isStoppable && sessionReference.sessionId != null
  }

  fun stopCharging(sessionReference: OngoingChargingSessionReference) {
    // With a null id, nothing is sent.
    sessionReference.sessionId?.let(sessionComponent::stopChargingSession)
  }

}
