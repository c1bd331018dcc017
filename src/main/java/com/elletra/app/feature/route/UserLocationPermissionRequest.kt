package com.elletra.app.feature.route

import com.google.android.gms.maps.GoogleMap
import java.lang.ref.WeakReference

/**
 * Helper class to collect data for the user location request.
 */
internal class UserLocationPermissionRequest(
    target: RouteDisplayerFragment,
    private val map: GoogleMap
) : permissions.dispatcher.a {

    /**
     * Weak, so a pending request does not keep the fragment alive. If the fragment is gone, the
     * callback does nothing.
     */
    private val targetRef = WeakReference(target)

    override fun a() {
        targetRef.get()?.enableMyLocation(map)
    }
}
