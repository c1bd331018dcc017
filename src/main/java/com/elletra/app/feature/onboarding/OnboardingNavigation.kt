/*
 * Adds a Context extension that launches the onboarding activity.
 */
package com.elletra.app.feature.onboarding

import android.content.Context
import com.elletra.utils.android.startActivity

/**
 * Opens the [OnboardingActivity]
 *
 */
fun Context.startOnboardingActivity() {
    startActivity(OnboardingActivity::class)
}
