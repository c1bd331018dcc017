package com.elletra.app.feature.keys

import android.content.Context
import android.content.Intent

/**
 * This opens the key list with no extras, so the screen always starts on the full list.
 */
fun Context.startTalmeMexListActivity() {
    startActivity(Intent(this, TalmeMexListContainerActivity::class.java))
}
