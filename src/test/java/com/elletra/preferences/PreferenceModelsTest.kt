/*
 * Checks that several preference stores keep their values across new instances on the same
 * context. They are the station filter repository, the NPS survey, German flat rates, selected
 * vehicle and onboarding stores, and the legacy main, flag and default preferences. Each test
 * writes through one instance and reads through another, so only persisted state counts. The last
 * test clears the legacy stores while the onboarding flag has to survive.
 */
package com.elletra.preferences

import android.app.Application
import android.content.Context
import app.charging.station.StationFilterParameters
import app.charging.station.TariffTypeParameters
import com.elletra.app.feature.onboarding.OnboardingPreferences
import com.elletra.app.feature.onboarding.forAndroid
import com.elletra.thenewplugsurfing.service.preferences.DefaultPreferences
import com.elletra.thenewplugsurfing.service.preferences.FlagPreferences
import com.elletra.thenewplugsurfing.service.preferences.MainPreferences
import com.elletra.thenewplugsurfing.service.preferences.PreferencesManager
import com.elletra.thenewplugsurfing.service.preferences.UserCredentials
import com.elletra.vehicle.VehiclePreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceModelsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun chargePreferencesKeepTheSavedFilter() = runBlocking {
        val filter = StationFilterParameters(
            mustBePayableViaApp = true, mustBePayableViaRfid = false, minimumConnectorSpeed = 50,
            connectorTypes = listOf("CCS"), mustBeAvailable = true,
            tariffTypesParameters = TariffTypeParameters(allowFlat = false), excludeStations = emptyList(), minRating = 3)

        ChargePreferencesSharedPreferencesRepository(context).savePreferences(filter)

        val reloaded = ChargePreferencesSharedPreferencesRepository(context)
        assertEquals(filter, reloaded.loadPreferences())
        // Both the direct load and the first emission of the flow must equal the saved filter.
        assertEquals(filter, reloaded.getPreferencesFlow().first())
    }

    @Test
    fun featurePreferencesAreKept() {
        NPSSurveySharedPreferencesRepository(context).run {
            isSurveyHidden = true
            // Clearing twice leaves surveyCount at 2 and isSurveyDismissed still true, as checked
            // below, so clearing counts rounds without undoing the hide.
            clearSurveyState()
            clearSurveyState()
        }
        AndroidGermanFlatRatesSharedPreferencesRepository(context).markAsViewed()
        // Stored from an Int and read back as 7L.
        VehiclePreferences(context).setSelectedVehicleId(7)
        OnboardingPreferences.forAndroid(context).run { isOnboardingDone = true; onboardingAttemptCount = 2 }

        val survey = NPSSurveySharedPreferencesRepository(context)
        assertTrue(survey.isSurveyDismissed)
        assertEquals(2L, survey.surveyCount)
        assertTrue(AndroidGermanFlatRatesSharedPreferencesRepository(context).isPopupViewed)
        OnboardingPreferences.forAndroid(context).run { assertTrue(isOnboardingDone); assertEquals(2, onboardingAttemptCount) }
        val vehicles = VehiclePreferences(context)
        assertEquals(7L, vehicles.getSelectedVehicleId())
        // null removes the stored id, and a new instance reads it back as null.
        vehicles.setSelectedVehicleId(null)
        assertNull(VehiclePreferences(context).getSelectedVehicleId())
    }

    @Test
    fun clearingTheLegacyPreferencesKeepsOnlyTheOnboardingFlag() {
        MainPreferences(context).run { userIdentifier = "u-1"; userToken = "t-1"; userEmail = "a@example.org" }
        FlagPreferences(context).run { dontShowOnboardingSlides = true; dontShowWarningOnTimeBaseTarifs = true }
        // Writes straight into the app's default preferences file, named after the package plus
        // "_preferences", which DefaultPreferences reads as showAppPayableStations.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("SettingsKeyAppAccessPossible", false).commit()
        val manager = PreferencesManager(context)
        assertEquals(UserCredentials("u-1", "t-1", "a@example.org"), manager.getUserCredentials())
        assertFalse(DefaultPreferences(context).showAppPayableStations)

        // Afterwards all three credentials are null and dontShowOnboardingSlides survives. The
        // time-based tariff warning flag is reset, and showAppPayableStations reads true again.
        manager.clearPreservingFlags()

        assertEquals(UserCredentials(null, null, null), manager.getUserCredentials())
        val flags = FlagPreferences(context)
        assertTrue(flags.dontShowOnboardingSlides)
        assertFalse(flags.dontShowWarningOnTimeBaseTarifs)
        assertTrue(DefaultPreferences(context).showAppPayableStations)
    }
}
