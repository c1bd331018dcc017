package com.elletra.app.feature.authentication

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.elletra.analytics.AnalyticsEvent
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.base.DefaultLocaleProvider
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.ErrorMessageResolver
import com.elletra.app.common.Failure
import com.elletra.app.common.Outcome
import com.elletra.app.feature.authentication.login.EmailLogInViewModel
import com.elletra.app.feature.authentication.signup.EmailSignUpViewModel
import com.elletra.app.feature.formatter.ExceptionFormatter
import com.elletra.app.feature.tariff.description.ErrorMessageTranslator
import com.elletra.selravel.SelravelClient2
import com.elletra.selravel.SelravelClientTest
import com.elletra.selravel.standin.SelravelStandInServer
import com.elletra.utils.ErrorMessageFormatter
import com.elletra.utils.LocaleProvider
import h.d.authentication.AuthenticationService
import h.d.authentication.PasswordResettingService2
import h.d.authentication.createAuthenticationService
import h.d.authentication.createPasswordResettingService
import com.xitaso.elletra.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-up and log-in view models, on the Koin graph the start builds, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationViewModelsTest {

    private val server = SelravelStandInServer().start()
    private val client = SelravelClient2("id", "secret", false, server.url, null, null, SelravelClientTest.wallet()) {}
    private val auth = AuthenticationService.createAuthenticationService(client) {}
    private val analytics = object : AnalyticsLogger {
        override fun logEvent(event: AnalyticsEvent) = Unit
        override fun logMessage(message: String) = Unit
        override fun logError(message: String, throwable: Throwable, errorId: String) = Unit
    }

    init {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                single<AuthenticationService> { auth }
                single { PasswordResettingService2.createPasswordResettingService(client) }
                single<AnalyticsLogger> { analytics }
                single<LocaleProvider> { DefaultLocaleProvider() }
                factory<ErrorMessageFormatter> { ErrorMessageResolver(app) }
                factory<ExceptionFormatter> { ErrorMessageTranslator(app, get(), get(), get()) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun <T> LiveData<Outcome<T>>.settled(): Outcome<T>? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value.let { if (it is EmptySuccess || it is Failure<*>) return it }
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun signUpThenLogIn() {
        val signUp = EmailSignUpViewModel()
        signUp.attemptSignUp("eva@example.com", "secret123", "en")
        // Without the terms accepted, nothing is sent.
        assertEquals(true, signUp.signUpEvents.value)
        assertEquals(null, signUp.messageEvents.value)
        signUp.submittingState.value = true
        signUp.attemptSignUp("eva@example.com", "secret123", "en")
        assertEquals(EmptySuccess, signUp.messageEvents.settled())

        runBlocking { auth.logout() }
        fun logIn(password: String) = EmailLogInViewModel().apply { attemptLogIn("eva@example.com", password, true) }
        assertTrue(logIn("wrong-pass").progressEvents.settled() is Failure<*>)
        assertEquals(EmptySuccess, logIn("secret123").progressEvents.settled())
        assertTrue(auth.isLoggedIn())
    }

    @Test
    fun passwordResetReachesTheBackendForAUserOnly() {
        EmailSignUpViewModel().apply {
            submittingState.value = true
            attemptSignUp("eva@example.com", "secret123", "en")
        }.messageEvents.settled()
        val logIn = EmailLogInViewModel()
        logIn.resetPassword("eva@example.com")
        assertEquals(EmptySuccess, logIn.messageEvents.settled())
        assertEquals(listOf("eva@example.com"), server.passwordResets)
        // The backend refuses an address it doesn't know (code 180): the tab shows that the address is invalid.
        logIn.messageEvents.value = null
        logIn.resetPassword("nobody@example.com")
        val refused = logIn.messageEvents.settled() as Failure<*>
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_account_email_invalid), refused.message)
        assertEquals(listOf("eva@example.com"), server.passwordResets)
    }
}
