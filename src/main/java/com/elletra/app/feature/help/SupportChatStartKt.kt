/*
 * Opens CustomerSupportChatActivity from any Context with an explicit intent.
 */
package com.elletra.app.feature.help

import android.content.Context
import android.content.Intent

fun Context.startChatSupportActivity() {
    startActivity(Intent(this, CustomerSupportChatActivity::class.java))
}
