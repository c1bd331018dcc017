package com.elletra.app.feature.authentication

import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.feature.MainActivity
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.authentication.signup.post.PostSignUpContainerActivity
import com.elletra.app.feature.payment.PaymentMethodListFragment
import com.elletra.app.feature.authentication.login.EmailLogInViewModel
import com.elletra.app.feature.authentication.signup.EmailSignUpViewModel
import com.xitaso.elletra.R
import com.elletra.authentication.AuthenticationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-up and log-in view models, on the Koin graph the start builds, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationViewModelsTest : StandInAppTest() {

    @Test
    fun signUpThenLogIn() {
        val signUp = EmailSignUpViewModel()
        signUp.attemptSignUp("eva@example.com", "secret123", "en")
        // Without the terms accepted, nothing is sent.
        assertEquals(true, signUp.signUpEvents.value)
        assertEquals(null, signUp.messageEvents.value)
        // With submittingState set to true, the same attempt goes on to the backend, and its
        // answer settles as EmptySuccess.
        signUp.submittingState.value = true
        signUp.attemptSignUp("eva@example.com", "secret123", "en")
        assertEquals(EmptySuccess, signUp.messageEvents.settled())

        val auth = get<AuthenticationService>()
        // Logged out first, so each log-in below starts from no session.
        runBlocking { auth.logout() }
        fun logIn(password: String) = EmailLogInViewModel().apply { attemptLogIn("eva@example.com", password, true) }
        // A new view model is built for each attempt, so the second check cannot read the first
        // attempt's Failure.
        assertTrue(logIn("wrong-pass").progressEvents.settled() is Failure<*>)
        assertEquals(EmptySuccess, logIn("secret123").progressEvents.settled())
        assertTrue(auth.isLoggedIn())
    }

    @Test
    fun postSignUpStepsEndOnTheMainScreen() {
        signUp("ole@example.com")
        val activity = Robolectric.buildActivity(PostSignUpContainerActivity::class.java).setup().get()
        // The one step: adding a payment method on the payment screens.
        val pages = activity.fragment.childFragmentManager
        // The container adds its step fragment only after the main looper has run, so the list is
        // polled until it fills.
        waitFor { pages.fragments.isNotEmpty() }
        assertTrue(pages.fragments.single() is PaymentMethodListFragment)
        // Confirming ends the sign-up steps: the container finishes and starts the main screen.
        activity.findViewById<android.view.View>(R.id.buttonConfirm)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun passwordResetReachesTheBackendForAUserOnly() {
        signUp("ida@example.com")
        val logIn = EmailLogInViewModel()
        logIn.resetPassword("ida@example.com")
        assertEquals(EmptySuccess, logIn.messageEvents.settled())
        // passwordResets records each address for which the backend accepted a reset.
        assertEquals(listOf("ida@example.com"), server.passwordResets)
        // The backend refuses an address it doesn't know (code 180): the tab shows that the address is invalid.
        logIn.messageEvents.value = null
        logIn.resetPassword("nobody@example.com")
        val refused = logIn.messageEvents.settled() as Failure<*>
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_account_email_invalid), refused.message)
        // The list is unchanged, so the refused address was never recorded.
        assertEquals(listOf("ida@example.com"), server.passwordResets)
    }
}
