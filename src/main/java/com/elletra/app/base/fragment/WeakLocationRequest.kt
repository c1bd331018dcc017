/*
 * Holds a pending location-permission request for a fragment held only weakly: grant starts
 * location updates on it, and proceed asks again for fine location with request code 0, the code
 * onRequestPermissionsResult checks.
 */
package com.elletra.app.base.fragment

import android.Manifest
import android.os.Parcelable
import com.elletra.app.common.ForwardingLocationCallback
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

/**
 * Requests location updates in a weak-bound way.
 */
internal class WeakLocationRequest<A : Parcelable>(
    target: ArgFragment<A>,
    private val locationCallback: ForwardingLocationCallback
) : GrantableRequest {

    /**
     * Once the fragment is garbage-collected, get() returns null and grant and proceed do nothing.
     */
    private val weakTarget = WeakReference(target)

    override fun grant() {
        weakTarget.get()?.startLocationUpdates(locationCallback)
    }

    override fun proceed() {
        weakTarget.get()?.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
    }

    override fun cancel() = Unit
}
