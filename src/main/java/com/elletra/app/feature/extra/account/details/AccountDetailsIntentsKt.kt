/*
 * Opens the account details container activity from any Context, with no extras or flags.
 */
package com.elletra.app.feature.extra.account.details

import android.content.Context
import android.content.Intent

fun Context.startAccountDetailsActivity() {
    startActivity(Intent(this, AccountDetailsContainerActivity::class.java))
}
