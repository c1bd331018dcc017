/*
 * Drives InitActivity, the launcher, by starting it with the package's launch intent and reading
 * which activity it starts. Three things pick the route: the onboarding preference, the signed-in
 * state made by signUp and logout, and any legacy token in MainPreferences. Each test sets these
 * before launching. The V5 tests also check that the token is cleared and
 * MigrationPreferences.didMigrate is set, so the migration is tried only once.
 */
package com.elletra.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.elletra.app.feature.MainActivity
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.authentication.AuthenticationActivity
import com.elletra.app.feature.authentication.login.EmailLogInFragment
import com.elletra.app.feature.authentication.signup.EmailSignUpFragment
import com.elletra.app.feature.onboarding.OnboardingActivity
import com.elletra.app.feature.onboarding.OnboardingPreferences
import com.elletra.thenewplugsurfing.service.preferences.MainPreferences
import com.google.android.material.textfield.TextInputLayout
import com.xitaso.elletra.R
import com.elletra.authentication.AuthenticationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher (the manifest's MAIN/LAUNCHER activity): the V5 migration, then one of its three routes. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest : StandInAppTest() {

    /** Starts the launcher as the home screen would and gives the screen it started; it finishes at once. */
    private fun launch(): String? {
        val application = RuntimeEnvironment.getApplication()
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)
        val activity = Robolectric.buildActivity(InitActivity::class.java, intent).setup().get()
        // The launcher must finish itself during setup, or this assertion fails.
        assertTrue(activity.isFinishing)
        // Gives null when nothing was started. nextStartedActivity also takes the intent off the
        // queue, so each launch reads only its own.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun onboardingShowsAtMostThreeTimesThenTheAuthentication() {
        // Three launches without isOnboardingDone set each give the onboarding. The fourth goes to
        // authentication although the preference was never set here.
        repeat(3) { assertEquals(OnboardingActivity::class.java.name, launch()) }
        assertEquals(AuthenticationActivity::class.java.name, launch())
    }

    @Test
    fun aSignedInUserWhoSawTheOnboardingReachesTheMainScreen() {
        // Setting the preference directly skips the onboarding route, so only the sign-in state
        // decides.
        get<OnboardingPreferences>().isOnboardingDone = true
        assertEquals(AuthenticationActivity::class.java.name, launch())
        signUp("lea@example.com")
        assertEquals(MainActivity::class.java.name, launch())
    }

    @Test
    fun aLogInFromTheLauncherGoesOnToTheMainScreen() {
        get<OnboardingPreferences>().isOnboardingDone = true
        signUp("noa@example.com")
        runBlocking { get<AuthenticationService>().logout() }
        assertEquals(AuthenticationActivity::class.java.name, launch())
        val authentication = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        // The tab fragments are added after setup, so the test waits until both exist.
        waitFor { authentication.supportFragmentManager.fragments.size >= 2 }
        val fragments = authentication.supportFragmentManager.fragments
        // A sign-up without an address shows its error under the e-mail field.
        val signUp = fragments.first { it is EmailSignUpFragment } as EmailSignUpFragment
        // No e-mail is typed, so the sign-up fails its own field check.
        signUp.attemptSignUp()
        assertEquals(authentication.getString(R.string.error_field_obligatory),
            signUp.requireView().findViewById<TextInputLayout>(R.id.inputContainerEmail)!!.error)
        val logIn = fragments.first { it is EmailLogInFragment }.requireView()
        logIn.findViewById<TextView>(R.id.inputEmail)!!.text = "noa@example.com"
        logIn.findViewById<TextView>(R.id.inputPassword)!!.text = "Secret123"
        val buttons = ArrayList<View>()
        // The log-in button is found by its text. findViewsWithText can also return non-button
        // views, hence the Button filter.
        logIn.findViewsWithText(buttons, authentication.getString(R.string.action_log_in), View.FIND_VIEWS_WITH_TEXT)
        buttons.first { it is Button }.performClick()
        // The log-in completes asynchronously, and the activity finishes itself after starting the
        // main screen.
        waitFor { authentication.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(authentication).nextStartedActivity?.component?.className)
    }

    @Test
    fun aV5TokenSignsInOnceAndIsThenCleared() {
        get<OnboardingPreferences>().isOnboardingDone = true
        signUp("max@example.com")
        runBlocking { get<AuthenticationService>().logout() }
        val preferences = MainPreferences(RuntimeEnvironment.getApplication())
        // addLegacySession returns a token the server accepts for that address. A signed-out user
        // holding it reaches the main screen.
        preferences.userToken = server.addLegacySession("max@example.com")
        assertEquals(MainActivity::class.java.name, launch())
        assertNull(preferences.userToken)
        assertTrue(InitActivity.MigrationPreferences(RuntimeEnvironment.getApplication()).didMigrate)

        // The migration runs once: a token left afterwards is not tried again.
        runBlocking { get<AuthenticationService>().logout() }
        // A valid token set after the migration has run is ignored, and the launch goes to
        // authentication.
        preferences.userToken = server.addLegacySession("max@example.com")
        assertEquals(AuthenticationActivity::class.java.name, launch())
    }

    @Test
    fun aV5TokenThatTheBackendRefusesLeadsToTheAuthentication() {
        get<OnboardingPreferences>().isOnboardingDone = true
        val preferences = MainPreferences(RuntimeEnvironment.getApplication())
        // A token the server does not know still completes the migration: the token is cleared and
        // didMigrate is set, so it is not retried.
        preferences.userToken = "unknown"
        assertEquals(AuthenticationActivity::class.java.name, launch())
        assertNull(preferences.userToken)
        assertTrue(InitActivity.MigrationPreferences(RuntimeEnvironment.getApplication()).didMigrate)
    }
}
