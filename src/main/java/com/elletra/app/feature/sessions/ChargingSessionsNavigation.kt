/*
 * Context extension that opens the charging session history screen with an explicit intent.
 */
package com.elletra.app.feature.sessions

import android.content.Context
import android.content.Intent

fun Context.openChargingSessionHistoryActivity() {
    val intent = Intent(this, ChargingSessionsHistoryActivity::class.java)

    startActivity(intent)
}
