/*
 * Declares onboarding state; its empty companion lets platforms add factories.
 */
package com.elletra.app.feature.onboarding

interface OnboardingPreferences {
    // region Properties
    var isOnboardingDone: Boolean
    var onboardingAttemptCount: Int
    // endregion

    companion object
}
