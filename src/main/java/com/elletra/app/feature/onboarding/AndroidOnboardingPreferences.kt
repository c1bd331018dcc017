package com.elletra.app.feature.onboarding

import android.content.Context

/**
 * Both values persist under the shared-preferences file named by prefsName, so renaming it loses
 * stored onboarding state.
 */
private class AndroidOnboardingPreferences(context: Context) : h.a.a.c(context), OnboardingPreferences {
    private val prefsName = "OnboardingSharedPrefs"

    override var isOnboardingDone by y(false, "isOnboardingDone")
    /**
     * The storage key is "onboardingCount", not the property name; renaming the key orphans
     * existing stored counts.
     */
    override var onboardingAttemptCount by L(0, "onboardingCount")

    override fun G(): String = prefsName
}

fun OnboardingPreferences.Companion.forAndroid(context: Context): OnboardingPreferences =
    AndroidOnboardingPreferences(context)
