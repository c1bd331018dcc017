/*
 * Starts the user bills activity from any context with an explicit intent.
 */
package com.elletra.app.feature.bills

import android.content.Context
import android.content.Intent

fun Context.startUserBillsActivity() {
    startActivity(Intent(this, UserBillsActivity::class.java))
}
