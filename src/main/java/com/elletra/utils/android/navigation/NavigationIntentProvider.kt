/*
 * Maps a latitude and longitude to a navigation intent, or to null, which NavigationChooser skips.
 */
package com.elletra.utils.android.navigation

import android.content.Intent

interface NavigationIntentProvider {
    fun buildNavigationIntent(lat: Double, long: Double): Intent?
}
