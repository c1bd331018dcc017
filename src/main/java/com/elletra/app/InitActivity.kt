/*
 * Startup activity that runs a one-time migration of an older login token, then picks the next
 * screen and closes itself. migrateFromV5 must run before routeToNextScreen so that the logged-in
 * check follows any token login. OnboardingPreferences carries state between launches, while
 * MigrationPreferences records that migration has already happened.
 */
package com.elletra.app

import android.content.Context
import android.os.Bundle
import com.chibatching.kotpref.KotprefModel
import com.elletra.app.base.activity.BaseActivity
import com.elletra.app.config.OnboardingFlow
import com.elletra.app.feature.authentication.startAuthenticationActivity
import com.elletra.app.feature.onboarding.OnboardingPreferences
import com.elletra.app.feature.onboarding.startOnboardingActivity
import com.elletra.app.feature.startMainActivity
import com.elletra.thenewplugsurfing.service.preferences.PreferencesManager
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import com.elletra.authentication.AuthenticationService
import com.elletra.authentication.AuthenticationToken

class InitActivity : BaseActivity() {
    private val repository: AuthenticationService by inject()

    private val onboardingPreferences: OnboardingPreferences by inject()
    private val appSettings: OnboardingFlow by inject()

    /**
     * Runs once: didMigrate is set even when there is no token or the login fails, so migration is
     * never retried.
     */
    private fun migrateFromV5() {
        val v5v6Preferences = MigrationPreferences(this)

        if (v5v6Preferences.didMigrate)
            return

        val v5Preferences = PreferencesManager(applicationContext)
        val token = v5Preferences.getUserCredentials().token
        if (token != null) {
            // runBlocking holds onCreate until login and cleanup finish. Each step catches and
            // logs its own failure, so cleanup still runs after a failed login.
            runBlocking {
                try {
                    repository.loginWithToken(AuthenticationToken.OioiToken(token))
                } catch (exception: Exception) {
                    analytics.logError("Failure during migration from V5", exception, "v5v6_migration")
                }

                try {
                    v5Preferences.clearPreservingFlags()
                } catch (exception: Exception) {
                    analytics.logError("Failure during preferences cleaning from V5", exception, "v5v6_cleaning_migration")
                }
            }
        }

        v5v6Preferences.didMigrate = true
    }

    private fun routeToNextScreen() {
        // If the attempt count starts at 0, launches with counts 0, 1 and 2 open onboarding and
        // raise the count to 3. Later launches fall through to the login check.
        if (!onboardingPreferences.isOnboardingDone && onboardingPreferences.onboardingAttemptCount <= 2 && appSettings.canSkip) {
            onboardingPreferences.onboardingAttemptCount = onboardingPreferences.onboardingAttemptCount + 1
            startOnboardingActivity()
        } else {
            if (repository.isLoggedIn()) {
                startMainActivity()
            } else {
                startAuthenticationActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        migrateFromV5()
        routeToNextScreen()
        finish()
    }

    class MigrationPreferences(context: Context) : KotprefModel(context) {
        override val kotprefName: String
            get() = "V5V6MigrationPreferences"

        var didMigrate by booleanPref(false, "didMigrate")
    }
}
