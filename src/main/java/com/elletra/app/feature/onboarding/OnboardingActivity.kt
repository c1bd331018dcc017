/*
 * Hosts the onboarding fragment in a single-fragment container with the toolbar off, and keeps the
 * activity in light mode.
 */
package com.elletra.app.feature.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment

/**
 * Activity for the User Onboarding
 *
 */
class OnboardingActivity : SingleFragmentContainerActivity() {

    private val onboardingFragment: ArgFragment<*> = OnboardingFragment()

    override val fragment: ArgFragment<*> get() = onboardingFragment

    override val isToolbarEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so light mode is already in place when the base class builds
        // its views.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        super.onCreate(savedInstanceState)
    }
}
