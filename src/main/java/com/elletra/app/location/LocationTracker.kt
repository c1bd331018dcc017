/*
 * Keeps the latest location state and offers it both as a Flow and as a direct read. The public
 * callback is not registered by this class. Each result it receives becomes Located with the last
 * fix, and a null result becomes Unavailable. A conflated channel starts at Unavailable and holds
 * only the newest state, so slow collectors skip intermediate fixes.
 */
package com.elletra.app.location

import app.geo.LatitudeLongitude
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.elletra.app.common.ForwardingLocationCallback
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class LocationTracker : LocationSource {
    private val channel = ConflatedBroadcastChannel<LocationState>(Unavailable)

    val flow: Flow<LocationState> = channel.asFlow()

    val callback = ForwardingLocationCallback(object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            val state = result?.run {
                Located(
                    LatitudeLongitude(
                        latitude = lastLocation.latitude,
                        longitude = lastLocation.longitude
                    )
                )
            } ?: Unavailable

            // On a conflated channel, offer does not suspend and replaces the stored value, so
            // current() and snapshot() return the newest state right after this call.
            channel.offer(state)
        }
    })

    override fun current(): LocationState = channel.value

    fun snapshot(): LocationState = channel.value
}
