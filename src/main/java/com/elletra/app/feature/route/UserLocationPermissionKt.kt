package com.elletra.app.feature.route

import android.Manifest
import com.google.android.gms.maps.GoogleMap
import permissions.dispatcher.PermissionUtils

/**
 * Only fine location is requested.
 */
private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * Checks user location permission and initiates location activation
 *
 * @param map map to show the user location on
 */
fun RouteDisplayerFragment.showUserLocationWithPermissionCheck(map: GoogleMap) {
    // With permission already held, the user location is enabled directly. Otherwise the request
    // is issued with request code 2.
    if (PermissionUtils.hasSelfPermissions(
            requireActivity(),
            *LOCATION_PERMISSIONS
        )
    ) {
        enableMyLocation(map)
    } else {
        // The helper is created but not stored.
        UserLocationPermissionRequest(
            target = this,
            map = map
        )
        requestPermissions(LOCATION_PERMISSIONS, 2)
    }
}
