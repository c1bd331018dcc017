package com.elletra.utils.android.navigation

import android.content.Intent
import android.net.Uri

/**
 * This always returns an intent even though the type allows null; the caller decides what happens
 * if no app handles it.
 */
class WazeNavigationProvider : NavigationIntentProvider {

    /**
     * Waze's own scheme, which only Waze resolves, e.g. 52.5,13.4 becomes
     * "waze://?ll=52.5,13.4&navigate=yes".
     */
    override fun buildNavigationIntent(lat: Double, long: Double): Intent? =
        Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=$lat,$long&navigate=yes"))

}
