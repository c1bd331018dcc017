package com.elletra.thenewplugsurfing.service.preferences

import android.content.Context
import h.a.a.c

class FlagPreferences(context: Context): c(context) {

    override fun G(): String {
        // Returns "UserData", the same value MainPreferences returns, so keys here must not clash
        // with its keys.
        return name
    }
    private val name = "UserData"

    var dontShowOnboardingSlides by y(key = "DontShowOnboardingSlides")

    var dontShowWarningOnTimeBaseTarifs by y(key = "DontWarnOnTimeBasedTariffs")
}
