package com.elletra.app.feature

import com.elletra.app.feature.utils.webview.WebViewActivity
import h.d.authentication.AuthenticationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's view model: the German flat-rate popup and the tab switches that follow the log-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest : StandInAppTest() {

    @Test
    fun flatRatePopupShowsUntilDeclined() {
        assertEquals(true, MainViewModel().enabledState.value)
        MainViewModel().onDecline()
        assertEquals(false, MainViewModel().enabledState.value)
    }

    @Test
    fun flatRateDetailsOpenTheirWebPage() {
        val application = RuntimeEnvironment.getApplication()
        MainViewModel().openFlatRatesDetails(application)
        assertEquals(WebViewActivity::class.java.name, shadowOf(application).nextStartedActivity.component?.className)
        assertEquals(false, MainViewModel().enabledState.value)
    }

    @Test
    fun logInSwitchesToTheAccountTabAndLogOutBack() {
        val viewModel = MainViewModel()
        signUp("eve@example.com")
        assertNotNull(viewModel.primaryEvent.await())
        assertNull(viewModel.secondaryEvent.value)
        runBlocking { get<AuthenticationService>().logout() }
        assertNotNull(viewModel.secondaryEvent.await())
    }
}
