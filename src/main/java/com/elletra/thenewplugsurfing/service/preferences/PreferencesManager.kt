package com.elletra.thenewplugsurfing.service.preferences

import android.content.Context

class PreferencesManager(context: Context) {
    private val mainPreferences = MainPreferences(context)
    private val defaultPreferences = DefaultPreferences(context)
    private val userRatingPreferences = UserRatingPreferences(context)
    private val flagPreferences = FlagPreferences(context)

    fun clearPreservingFlags(){
        // The onboarding flag is read before clear() runs on the stores and written back afterwards,
        // so it is the one value carried over.
        val flag = flagPreferences.dontShowOnboardingSlides
        mainPreferences.clear()
        defaultPreferences.clear()
        flagPreferences.clear()
        userRatingPreferences.clear()
        // This must stay after flagPreferences.clear(), or the restored value would not survive.
        flagPreferences.dontShowOnboardingSlides = flag
    }

    fun getUserCredentials(): UserCredentials {
        return UserCredentials(mainPreferences.userIdentifier, mainPreferences.userToken, mainPreferences.userEmail)
    }
}
