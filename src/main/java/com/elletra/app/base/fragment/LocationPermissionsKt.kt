package com.elletra.app.base.fragment

import android.Manifest
import android.os.Parcelable
import com.elletra.app.common.ForwardingLocationCallback
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Shared by every fragment; a newer request replaces an older one still waiting for a result.
 */
private var pendingRequest: GrantableRequest? = null

private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * Callback invoked on system permission requests results in order to resume
 * the request for [ArgFragment.startLocationUpdates] or not.
 */
fun <A : Parcelable> ArgFragment<A>.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        // Matches the request code 0 used in startListeningForLocationWithPermissionCheck.
        0 -> {
            // Resumes only when every result is granted; an empty result array counts as not
            // granted in PermissionUtils.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingRequest?.grant()
            }
            // Cleared on both grant and denial so a stale request is never replayed.
            pendingRequest = null
        }
    }
}

/**
 * Starts location updates, requesting the location permission first if it is missing.
 */
fun <A : Parcelable> ArgFragment<A>.startListeningForLocationWithPermissionCheck(locationCallback: ForwardingLocationCallback) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *locationPermissions)) {
        startLocationUpdates(locationCallback)
        return
    }
    // Stored before requesting so the result callback can resume this start.
    pendingRequest = WeakLocationRequest(this, locationCallback)
    requestPermissions(
        locationPermissions,
        0
    )
}
