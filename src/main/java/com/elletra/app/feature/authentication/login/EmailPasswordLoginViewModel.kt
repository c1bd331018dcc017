package com.elletra.app.feature.authentication.login

import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.FloatOutcome
import com.elletra.app.common.Failure
import com.elletra.app.livedata.UnitResource
import com.elletra.utils.LocaleProvider
import org.koin.core.inject
import com.elletra.authentication.LoginMethod
import com.elletra.authentication.PasswordResettingService
import java.io.IOException

/**
 * A simple view model for logging in with a username and password.
 */
abstract class EmailPasswordLoginViewModel : BaseViewModel() {

    /** Information about the progress and the outcome of log-in. */
    val progressEvents = UnitResource()

    /** Informational messages for the user. */
    val messageEvents = UnitResource()

    /**
     * Supplies the language code sent with the login request.
     */
    private val userLocaleProvider: LocaleProvider by inject()

    private val passwordResettingService: PasswordResettingService by inject()

    /** The type of authentication sent to the web service. */
    abstract val authType: LoginMethod

    /**
     * Runs on an IO job. Progress is reported through progressEvents: first an in-progress
     * outcome, then EmptySuccess or Failure.
     */
    fun attemptLogIn(email: String, password: String, rememberMe: Boolean) {
        launchIoJob {
            try {
                // Marks the request as in progress before the network call starts.
                progressEvents.value = FloatOutcome()
                storage.login(
                    email,
                    password,
                    userLocaleProvider.locale.language,
                    rememberMe,
                    authType
                )
                // Success
                progressEvents.value = EmptySuccess
            } catch (e: IOException) {
                // Only IOException becomes a Failure with the formatted message. Other exceptions
                // are not caught here.
                progressEvents.value = Failure(repository.formatException(e).toString())
            }
        }
    }

    /**
     * Asks the backend to send [email] a password reset, on an IO job. The outcome goes to messageEvents: EmptySuccess
     * once it is sent, else a Failure with the formatted message.
     */
    fun resetPassword(email: String) {
        launchIoJob {
            try {
                passwordResettingService.resetPassword(email)
                messageEvents.value = EmptySuccess
            } catch (e: IOException) {
                messageEvents.value = Failure(repository.formatException(e).toString())
            }
        }
    }
}
