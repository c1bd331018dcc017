/*
 * Backs the main screen: it turns login-state changes into one-shot events, exposes flag-driven
 * state for the German flat-rate popup and survey visibility, and handles the popup and survey
 * actions. firstRun holds the last login state seen, so the login callbacks in init fire an event
 * only when that state changes. The survey and consent services are shared by the init block and
 * the action methods.
 */
package com.elletra.app.feature

import android.app.Activity
import android.content.Context
import com.elletra.analytics.AnalyticsEvent.DismissedGermanFlatratePopup
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.livedata.DistinctLiveData
import com.elletra.app.livedata.UnitResource
import com.elletra.app.config.StringProvider
import com.elletra.app.config.Toggle
import com.elletra.app.feature.utils.webview.WebViewActivity
import com.elletra.connector.ConnectorTypeService
import com.xitaso.elletra.R
import com.elletra.authentication.AuthenticationService
import app.survey.SurveyService
import app.core.survey.germanflatrates.GermanFlatRatesService
import java.io.IOException

class MainViewModel : BaseViewModel() {

    private val settings by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AuthenticationService>() }
    private val tracker by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<SurveyService>() }
    private val npsSurvey by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<StringProvider>() }
    private val consentManager by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<GermanFlatRatesService>() }
    private val flags by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<Toggle>() }

    val secondaryEvent = UnitResource()
    val primaryEvent = UnitResource()

    /**
     * Computed once at construction; neither onDecline nor openFlatRatesDetails updates it
     * afterwards.
     */
    val enabledState = DistinctLiveData<Boolean>().apply { setValue(flags.isOn && consentManager.isPending()) }
    val visibleState = DistinctLiveData<Boolean>().apply { setValue(false) }

    /**
     * Seeded with the current login state, so the state at startup raises no event, only a later
     * change does.
     */
    private var firstRun = loadFirstRun()

    init {
        // When the survey string provider is disabled, visibleState keeps its initial false.
        if (npsSurvey.isEnabled) {
            bindLiveDataToFlow(visibleState, tracker.surveyNeeded)
        }
        // Runs on every construction, whether or not the survey is enabled.
        tracker.dismissSurvey()
        // The station search's filter waits for the connector types, which the tabs need from the start.
        launchQuietIoJob { getKoin().get<ConnectorTypeService>().requestAllConnectorTypesUpdate() }

        // Each event fires only when the state actually flips.
        launchIfAuthenticated({
            if (!firstRun) {
                primaryEvent.value = EmptySuccess
                firstRun = true
            }
        }, {
            if (firstRun) {
                secondaryEvent.value = EmptySuccess
                firstRun = false
            }
        })
    }

    fun loadFirstRun() = settings.isLoggedIn()

    fun onDecline() {
        // Logs false here and true in openFlatRatesDetails; both paths mark the popup handled.
        analytics.logEvent(DismissedGermanFlatratePopup(false))
        consentManager.markHandled()
    }

    fun openFlatRatesDetails(context: Context) {
        analytics.logEvent(DismissedGermanFlatratePopup(true))
        consentManager.markHandled()
        val title = context.getString(R.string.title_dialog_flat_rates_in_germany)
        val url = context.getString(R.string.url_flat_rates_in_germany_details)
        WebViewActivity.start(context, title, url)
    }

    fun submitNpsSurvey(activity: Activity, ratingScore: Int) {
        launchIoJob {
            try {
                // An IOException falls back to suppressing the survey for good; other exceptions
                // are not caught here.
                tracker.postponeSurvey()
            } catch (e: IOException) {
                tracker.suppressSurvey()
            }
        }

        // A null string for the score opens no page, but the postpone job above still runs.
        npsSurvey.getString(ratingScore)?.let {
            val title = activity.getString(R.string.title_nps_survey)
            val url = it
            WebViewActivity.start(activity, title, url)
        }
    }

    fun dismissForever() {
        launchIoJob {
            tracker.suppressSurvey()
        }
    }
}
