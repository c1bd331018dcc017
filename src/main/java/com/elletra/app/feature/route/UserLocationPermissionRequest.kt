package com.elletra.app.feature.route

import com.google.android.gms.maps.GoogleMap
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

/**
 * Helper class to collect data for the user location request.
 */
internal class UserLocationPermissionRequest(
    target: RouteDisplayerFragment,
    private val map: GoogleMap
) : PermissionRequest {

    /**
     * Weak, so a pending request does not keep the fragment alive. If the fragment is gone, the
     * callback does nothing.
     */
    private val targetRef = WeakReference(target)

    override fun proceed() {
        targetRef.get()?.enableMyLocation(map)
    }

    override fun cancel() = Unit
}
