package com.elletra.thenewplugsurfing.service.preferences

import android.content.Context
import h.a.a.c

class UserRatingPreferences(context: Context): c(context) {
    /**
     * appLaunchCount starts at 0 and dontBeBotheredAgain at false until first written.
     */
    var appLaunchCount by L(0)

    var dontBeBotheredAgain by y(false)
}
