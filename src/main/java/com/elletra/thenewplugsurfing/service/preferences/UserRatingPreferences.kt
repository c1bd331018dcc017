/*
 * Holds an app launch count and a do-not-ask-again flag, which start at 0 and false.
 */
package com.elletra.thenewplugsurfing.service.preferences

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class UserRatingPreferences(context: Context): KotprefModel(context) {
    var appLaunchCount by intPref(0)

    var dontBeBotheredAgain by booleanPref(false)
}
