package com.elletra.app.feature

import android.app.Activity
import com.elletra.app.feature.utils.webview.WebViewActivity
import app.survey.UserDetailsService
import com.elletra.authentication.AuthenticationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The main screen's view model: the German flat-rate popup and the tab switches that follow the log-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest : StandInAppTest() {

    @Test
    fun flatRatePopupShowsUntilDeclined() {
        // Each check builds a new view model, so the declined state is kept outside the view model
        // and read again by the next one.
        assertEquals(true, MainViewModel().enabledState.value)
        MainViewModel().onDecline()
        assertEquals(false, MainViewModel().enabledState.value)
    }

    @Test
    fun flatRateDetailsOpenTheirWebPage() {
        // The main screen opens them from itself.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opening the details from the popup also turns the popup off, as the last check shows.
        MainViewModel().openFlatRatesDetails(activity)
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(false, MainViewModel().enabledState.value)
    }

    @Test
    fun logInSwitchesToTheAccountTabAndLogOutBack() {
        val viewModel = MainViewModel()
        signUp("eve@example.com")
        // Logging in posts the primary event, the switch to the account tab; the secondary event
        // stays empty until log-out.
        assertNotNull(viewModel.primaryEvent.await())
        assertNull(viewModel.secondaryEvent.value)
        runBlocking { get<AuthenticationService>().logout() }
        assertNotNull(viewModel.secondaryEvent.await())
    }

    @Test
    fun theNpsSurveyAsksAfterSixLaunchesUntilAnswered() {
        signUp("nps@example.com")
        // The user's details, which the survey reads, come when a screen loads them (as the account details do).
        runBlocking { get<UserDetailsService>().refreshUserDetails() }
        // Each start of the main screen counts a launch; the survey asks once more than five are counted.
        repeat(6) { MainViewModel() }
        // This seventh instance reads the six launches that the earlier instances counted.
        val viewModel = MainViewModel()
        // The survey needs both the launch count and the user's details, so its visibility is
        // awaited rather than read at once.
        assertEquals(true, viewModel.visibleState.await { it == true })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Answers the survey with a score of 9; the answer page opens in the web view.
        viewModel.submitNpsSurvey(activity, 9)
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The answer's date goes to the backend, which hides the survey for three months.
        assertEquals(false, viewModel.visibleState.await { it == false })
    }
}
