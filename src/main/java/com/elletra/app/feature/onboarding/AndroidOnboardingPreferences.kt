/*
 * Stores onboarding state in Kotpref shared preferences, reached through a companion extension
 * that hides the private class.
 */
package com.elletra.app.feature.onboarding

import android.content.Context
import com.chibatching.kotpref.KotprefModel

private class AndroidOnboardingPreferences(context: Context) : KotprefModel(context), OnboardingPreferences {
    private val prefsName = "OnboardingSharedPrefs"

    override var isOnboardingDone by booleanPref(false, "isOnboardingDone")
    /**
     * The stored key is onboardingCount, not the property name, so renaming it would make reads
     * return the default 0.
     */
    override var onboardingAttemptCount by intPref(0, "onboardingCount")

    override val kotprefName: String
        get() = prefsName
}

fun OnboardingPreferences.Companion.forAndroid(context: Context): OnboardingPreferences =
    AndroidOnboardingPreferences(context)
