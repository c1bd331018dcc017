/*
 * Backs the help screen. It exposes HelpActions built from the base view model's members, sends
 * user feedback on an IO job and formats the version label.
 */
package com.elletra.app.feature.help

import android.content.Context
import app.feedback.AppFeedbackService
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.feature.utils.getResolvedVersionName
import com.xitaso.elletra.R
import org.koin.core.inject
import java.io.IOException

class HelpViewModel : BaseViewModel() {

    val actions = HelpActions(jobRunner, analytics, repository)

    /**
     * Both injections are lazy, so Koin resolves them on first use rather than when the view model
     * is built.
     */
    private val context by inject<Context>()
    private val feedbackRepository by inject<AppFeedbackService>()

    fun submitFeedback(userFeedback: String) {
        launchIoJob {
            try {
                // FeedbackSent is logged only when this call returns normally. An IOException is
                // logged as an error instead, and other exceptions are not caught here.
                feedbackRepository.submitAppFeedback(userFeedback)

                analytics.logEvent(AnalyticsEvent.FeedbackSent())

            } catch (e: IOException) {
                analytics.logError("Fail to send app feedback", e)
            }
        }
    }

    fun getVersionText(): String {
        return context.getString(R.string.helper_app_version, context.getResolvedVersionName())
    }
}
