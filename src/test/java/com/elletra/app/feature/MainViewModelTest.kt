package com.elletra.app.feature

import android.os.Looper
import com.elletra.app.feature.utils.webview.WebViewActivity
import com.elletra.selravel.standin.SelravelStandInServer
import h.d.authentication.AuthenticationService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's view model: the German flat-rate popup and the tab switches that follow the log-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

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

    private val application get() = RuntimeEnvironment.getApplication()
    private val authentication get() = KoinContextHandler.get().get<AuthenticationService>()

    @After
    fun stop() = stopKoin()

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    @Test
    fun flatRatePopupShowsUntilDeclinedOrOpened() {
        assertEquals(true, MainViewModel().enabledState.value)
        MainViewModel().onDecline()
        assertEquals(false, MainViewModel().enabledState.value)
    }

    @Test
    fun flatRateDetailsOpenTheirWebPage() {
        MainViewModel().openFlatRatesDetails(application)
        val started = shadowOf(application).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals(false, MainViewModel().enabledState.value)
    }

    @Test
    fun logInSwitchesToTheAccountTabAndLogOutBack() {
        val viewModel = MainViewModel()
        runBlocking { authentication.register("eve@example.com", "Secret123", "eve@example.com", false, true) }
        waitFor { viewModel.primaryEvent.value != null }
        assertFalse(viewModel.secondaryEvent.value != null)
        runBlocking { authentication.logout() }
        waitFor { viewModel.secondaryEvent.value != null }
        assertNotNull(viewModel.primaryEvent.value)
    }
}
