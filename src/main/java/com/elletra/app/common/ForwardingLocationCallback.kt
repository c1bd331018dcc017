/*
 * Wraps another LocationCallback and passes availability changes and location results to it
 * unchanged, nulls included. LocationTracker exposes one of these wrapping its own callback.
 */
package com.elletra.app.common

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class ForwardingLocationCallback(
    private val locationListener: LocationCallback
) : LocationCallback() {
    override fun onLocationAvailability(result: LocationAvailability?) {
        locationListener.onLocationAvailability(result)
    }

    override fun onLocationResult(result: LocationResult?) {
        locationListener.onLocationResult(result)
    }
}
