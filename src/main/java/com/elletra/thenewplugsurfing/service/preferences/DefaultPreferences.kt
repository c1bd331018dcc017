package com.elletra.thenewplugsurfing.service.preferences

import android.content.Context
import com.elletra.thenewplugsurfing.service.R
import h.a.a.c

/**
 * The keys come from string resources, so the same keys are used wherever those resources are
 * read.
 */
class DefaultPreferences(context: Context): c(context) {

    /**
     * minSpeed defaults to 0; the show* flags below default to true until set.
     */
    val minSpeed by L(0, context.getString(R.string.SettingsKeyMinChargingSpeed))

    val userCars by S(key = context.getString(R.string.SettingsKeyMyCars))

    val userConnectors by S(key = context.getString(R.string.SettingsKeyMyConnectors))

    var showAppPayableStations by y(true, context.getString(R.string.SettingsKeyAppAccessPossible))

    var showRfidKeyPayableStations by y(true, context.getString(R.string.SettingsKeyKeyAccessPossible))

    var showQuickRoute by y(true, context.getString(R.string.SettingsKeyShowQuickRoute))

    // Android's default shared preferences file name
    override fun G(): String {
        return C().packageName + "_preferences"
    }

}
