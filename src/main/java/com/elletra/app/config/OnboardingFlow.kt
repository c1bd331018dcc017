package com.elletra.app.config

import com.elletra.app.feature.onboarding.OnboardingPage

/**
 * Onboarding pages are shown in the order of steps.
 */
abstract class OnboardingFlow {
    abstract fun canSkip(): Boolean
    abstract val steps: List<OnboardingPage>
    open val isEnabled: Boolean = true
}
