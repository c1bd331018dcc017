package com.elletra.app.base.fragment

import android.os.Parcelable
import com.elletra.app.common.ForwardingLocationCallback
import java.lang.ref.WeakReference

/**
 * Requests location updates in a weak-bound way.
 */
internal class WeakLocationRequest<A : Parcelable>(
    target: ArgFragment<A>,
    private val locationCallback: ForwardingLocationCallback
) : permissions.dispatcher.a {

    /**
     * The pending request is held by a file-level variable, so a weak reference avoids keeping the
     * fragment alive; a collected fragment simply gets no updates.
     */
    private val weakTarget = WeakReference(target)

    override fun a() {
        weakTarget.get()?.startLocationUpdates(locationCallback)
    }
}
