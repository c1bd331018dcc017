/*
 * Checks that completing and skipping onboarding each store the done flag and report their own
 * analytics event. The flag is read back through a fresh preferences object each time, so the
 * asserts check what was persisted and not an in-memory value. The test resets the flag between
 * the two paths through the instance from the Koin graph.
 */
package com.elletra.app.feature.onboarding

import android.os.Looper
import com.elletra.analytics.sdkCalls
import com.elletra.app.common.EmptySuccess
import com.elletra.app.feature.StandInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Onboarding's view model on the program's start: completing or skipping it marks onboarding done for the launcher. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest : StandInAppTest() {

    /** What the launcher reads on its next start: the stored preferences, read afresh. */
    private fun onboardingDone() = OnboardingPreferences.forAndroid(RuntimeEnvironment.getApplication()).isOnboardingDone

    /**
     * Each call uses a new view model. Idling the main looper lets posted work finish before the
     * navigation event is checked.
     */
    private fun finish(action: OnboardingViewModel.() -> Unit) {
        val viewModel = OnboardingViewModel()
        viewModel.action()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EmptySuccess, viewModel.navigationEvents.value)
    }

    @Test
    fun completingAndSkippingMarkOnboardingDone() {
        val preferences = get<OnboardingPreferences>()
        // Clearing the recorded SDK calls makes the first check see only this test's events.
        sdkCalls.clear()
        assertFalse(onboardingDone())
        finish { completeOnboarding() }
        assertTrue(onboardingDone())
        assertEquals(listOf("firebase Onboarding_Concluded null"), sdkCalls.filter { it.startsWith("firebase") })

        // Resetting through the Koin instance and then reading false afresh shows that both use
        // the same storage.
        preferences.isOnboardingDone = false
        assertFalse(onboardingDone())
        finish { skipOnboarding() }
        assertTrue(onboardingDone())
        // The list was not cleared again, so only the latest analytics call is checked.
        assertEquals("firebase Onboarding_Skipped null", sdkCalls.last { it.startsWith("firebase") })
    }
}
