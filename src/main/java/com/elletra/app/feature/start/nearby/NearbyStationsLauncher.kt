/*
 * Opens NearbyStationsActivity from any Context using an explicit Intent.
 */
package com.elletra.app.feature.start.nearby

import android.content.Context
import android.content.Intent

fun Context.startNearbyStationsActivity() {
    this.startActivity(Intent(this, NearbyStationsActivity::class.java))
}
