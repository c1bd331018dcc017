package com.elletra.app.feature.onboarding

import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.livedata.UnitResource
import org.koin.core.inject

/**
 * ViewModel that controls user onboarding complete and skip actions
 *
 */
class OnboardingViewModel : BaseViewModel() {

    val navigationEvents: UnitResource = UnitResource()
    private val preferences: OnboardingPreferences by inject()

    /**
     * Completes user onboarding sending an analytics event amongst other tasks
     */
    fun completeOnboarding() {
        // Done is saved before the event is emitted so the fragment never leaves onboarding with
        // the flag unset.
        preferences.isOnboardingDone = true
        analytics.logEvent(AnalyticsEvent.OnboardingConcluded())
        navigationEvents.postValue(EmptySuccess)
    }

    /**
     * Skips user onboarding sending an analytics event amongst other tasks
     */
    fun skipOnboarding() {
        // Skipping marks onboarding done just like completing; only the analytics event differs.
        preferences.isOnboardingDone = true
        analytics.logEvent(AnalyticsEvent.OnboardingSkipped())
        navigationEvents.postValue(EmptySuccess)
    }
}
