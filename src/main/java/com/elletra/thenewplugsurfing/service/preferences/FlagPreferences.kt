/*
 * Stores two boolean flags, each false until set, in a preferences file named UserData, the same
 * name MainPreferences uses.
 */
package com.elletra.thenewplugsurfing.service.preferences

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class FlagPreferences(context: Context): KotprefModel(context) {

    override val kotprefName: String
        get() = name
    private val name = "UserData"

    var dontShowOnboardingSlides by booleanPref(key = "DontShowOnboardingSlides")

    var dontShowWarningOnTimeBaseTarifs by booleanPref(key = "DontWarnOnTimeBasedTariffs")
}
