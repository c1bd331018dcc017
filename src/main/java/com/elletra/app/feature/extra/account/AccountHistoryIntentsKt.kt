/*
 * Opens the charging history container activity from any Context, with no extras or flags.
 */
package com.elletra.app.feature.extra.account

import android.content.Context
import android.content.Intent

internal fun Context.startAccountHistoryActivity() {
    startActivity(Intent(this, AccountChargingHistoryContainerActivity::class.java))
}
