/*
 * Reads and writes user settings whose keys come from string resources. They are stored in the
 * file Android uses for default shared preferences, so any code that uses the same keys on the
 * default preferences sees the same values.
 */
package com.elletra.thenewplugsurfing.service.preferences

import android.content.Context
import com.elletra.thenewplugsurfing.service.R
import com.chibatching.kotpref.KotprefModel

class DefaultPreferences(context: Context): KotprefModel(context) {

    /**
     * Reads 0 until it is written; minSpeed and both string sets are exposed read-only here.
     */
    val minSpeed by intPref(0, context.getString(R.string.SettingsKeyMinChargingSpeed))

    val userCars by stringSetPref(key = context.getString(R.string.SettingsKeyMyCars))

    val userConnectors by stringSetPref(key = context.getString(R.string.SettingsKeyMyConnectors))

    /**
     * All three display flags read as true until they are written.
     */
    var showAppPayableStations by booleanPref(true, context.getString(R.string.SettingsKeyAppAccessPossible))

    var showRfidKeyPayableStations by booleanPref(true, context.getString(R.string.SettingsKeyKeyAccessPossible))

    var showQuickRoute by booleanPref(true, context.getString(R.string.SettingsKeyShowQuickRoute))

    // Android's default shared preferences file name
    override val kotprefName: String
        get() = context.packageName + "_preferences"

}
