package com.elletra.app.feature.onboarding

import android.os.Looper
import com.elletra.analytics.AnalyticsEvent
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.common.EmptySuccess
import com.elletra.selravel.standin.SelravelStandInServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Onboarding's view model on the program's start (its analytics noted here, as Firebase isn't set up under
 * Robolectric): completing or skipping it marks onboarding done for the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    companion object {
        private val server = SelravelStandInServer()

        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            System.setProperty("elletra.backend", server.start().url)
        }

        @AfterClass
        @JvmStatic
        fun reset() {
            System.clearProperty("elletra.backend")
            server.stop()
        }
    }

    private val events = mutableListOf<AnalyticsEvent>()

    init {
        loadKoinModules(module(override = true) {
            single<AnalyticsLogger> {
                object : AnalyticsLogger {
                    override fun logEvent(event: AnalyticsEvent) { events += event }
                    override fun logMessage(message: String) = Unit
                    override fun logError(message: String, throwable: Throwable, errorId: String) = Unit
                }
            }
        })
    }

    @After
    fun stop() = stopKoin()

    /** What the launcher reads on its next start: the stored preferences, read afresh. */
    private fun onboardingDone() = OnboardingPreferences.forAndroid(RuntimeEnvironment.getApplication()).isOnboardingDone

    private fun finish(action: OnboardingViewModel.() -> Unit) {
        val viewModel = OnboardingViewModel()
        viewModel.action()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EmptySuccess, viewModel.navigationEvents.value)
    }

    @Test
    fun completingAndSkippingMarkOnboardingDone() {
        val preferences = KoinContextHandler.get().get<OnboardingPreferences>()
        assertFalse(onboardingDone())
        finish { completeOnboarding() }
        assertTrue(onboardingDone())
        assertTrue(events.single() is AnalyticsEvent.OnboardingConcluded)

        preferences.isOnboardingDone = false
        assertFalse(onboardingDone())
        finish { skipOnboarding() }
        assertTrue(onboardingDone())
        assertTrue(events.last() is AnalyticsEvent.OnboardingSkipped)
    }
}
