/*
 * Builds a VIEW intent whose google.navigation URI carries the coordinates as "lat,long" in its q
 * query.
 */
package com.elletra.utils.android.navigation

import android.content.Intent
import android.net.Uri

class GoogleNavigationProvider : NavigationIntentProvider {

    override fun buildNavigationIntent(lat: Double, long: Double): Intent? =
        Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$long"))

}
