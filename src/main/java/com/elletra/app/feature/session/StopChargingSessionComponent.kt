/*
 * Stops a charging session on an IO job and reports progress through dismissEvents. A FloatOutcome
 * is set first. It is followed by EmptySuccess, or by a Failure carrying the formatted exception
 * text.
 */
package com.elletra.app.feature.session

import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.base.arch.ArchComponent
import com.elletra.app.base.arch.JobWrapper
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.formatter.ExceptionFormatter
import charging.session.ChargingSessionService
import java.io.IOException

class StopChargingSessionComponent(
  jobWrapper: JobWrapper,
  private val sessionService: ChargingSessionService,
  analyticsRepository: AnalyticsLogger,
  exceptionDisplayer: ExceptionFormatter,
  private val onStop: () -> Unit,
  private val onStopError: (Long, Throwable) -> Unit
) : ArchComponent(jobWrapper, analyticsRepository, exceptionDisplayer) {

  val dismissEvents = UnitResource()

  fun stopChargingSession(sessionId: Long) {
    jobWrapper.startIOJob {
      try {
        dismissEvents.value = FloatOutcome()
        sessionService.stopCharging(sessionId)
        // The caller's onStop callback runs before EmptySuccess is published.
        onStop()
        dismissEvents.value = EmptySuccess
      } catch (exception: IOException) {
        onStopError(sessionId, exception)
        dismissEvents.value = Failure(exceptionDisplayer.formatException(exception).toString())
      }
    }
  }
}
