package com.elletra.app.feature.keys

import android.content.Context
import android.content.Intent

/**
 * This opens the key list with no extras, so the screen always starts on the full list.
 */
fun Context.startTalmeMexListActivity() {
    startActivity(Intent(this, TalmeMexListContainerActivity::class.java))
}

/** Opens the charging keys, from the account menu. */
fun Context.startKeysActivity() = startTalmeMexListActivity()

/** Opens the charging keys, from the start of a charging session that has no key. */
object KeysLauncher {
    fun start(context: Context) = context.startTalmeMexListActivity()
}
