/*
 * Configures the onboarding pages and whether they can be skipped; onboarding stays enabled unless
 * overridden.
 */
package com.elletra.app.config

import com.elletra.app.feature.onboarding.OnboardingPage

interface OnboardingFlow {
    val canSkip: Boolean
    val steps: List<OnboardingPage>
    val isEnabled: Boolean get() = true
}
