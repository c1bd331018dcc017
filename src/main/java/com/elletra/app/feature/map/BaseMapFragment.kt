/*
 * Wraps a Google Maps MapView for subclass fragments. setupMap creates and stores the view, and
 * the lifecycle overrides forward pause, resume, stop, low-memory and destroy events to it while
 * it is held. Calls that need the map go through whenMapReady, which queues the action on
 * getMapAsync and does nothing before setupMap or after onDestroy. Location updates arrive at
 * locationCallback, which passes each one to the injected LocationTracker and recenters the camera
 * when following is on or a center request is pending. centerOnUser reads the tracker's last
 * snapshot and moves the camera at once when a position is known; otherwise it sets pendingCenter
 * so a later update completes the move.
 */
package com.elletra.app.feature.map

import android.graphics.Rect
import android.os.Bundle
import app.geo.LatitudeLongitude
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.elletra.app.base.fragment.BaseFragment
import com.elletra.app.base.fragment.startListeningForLocationWithPermissionCheck
import com.elletra.app.common.ForwardingLocationCallback
import com.elletra.app.location.Located
import com.elletra.app.location.LocationTracker
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Abstract map.
 *
 */
abstract class BaseMapFragment : BaseFragment() {

    private val viewModel by inject<LocationTracker>()

    private var mapView: MapView? = null
    val isFollowingLocation
        get() = isFollowingUser // expose this privately set property publicly
    private var isFollowingUser = false
    val isPendingCenter
        get() = pendingCenter // expose this privately set property publicly
    /**
     * Set when a center request finds no known position, and cleared once the camera has moved
     * there.
     */
    private var pendingCenter = false

    override fun setDimensions(dimensions: Rect) {
        super.setDimensions(dimensions)
        // The padding is applied only when a MapView exists; setupMap reads getDimensions again,
        // so dimensions set earlier still reach the map.
        whenMapReady { googleMap ->
            googleMap.setPadding(
                dimensions.left,
                dimensions.top,
                dimensions.right,
                dimensions.bottom
            )
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onPause() {
        stopLocationUpdates(locationCallback)
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        // Cleared so that later whenMapReady calls do nothing instead of reaching a destroyed
        // view.
        mapView = null
        super.onDestroy()
    }

    protected val locationCallback = ForwardingLocationCallback(object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // the tracker gets every update first
            viewModel.callback.onLocationResult(locationResult)
            if (locationResult != null) {
                val location = locationResult.lastLocation
                Timber.d("New user location (on Map): ${location.latitude}, ${location.longitude}")
                if (isFollowingUser || pendingCenter) {
                    centerOnUser()
                }
            }
        }
    })

    protected fun whenMapReady(onGetMap: (GoogleMap) -> Unit) {
        mapView?.getMapAsync { googleMap -> onGetMap(googleMap) }
    }

    protected fun getCurrentPosition(): LatitudeLongitude? {
        // Returns null unless the snapshot is a Located, because the elvis return leaves the whole
        // function.
        return (viewModel.snapshot() as? Located ?: return null).location
    }

    fun centerOnUser() {
        if (isLocationRequested()) {
            val location = getCurrentPosition()
            if (location != null) { // if location is known
                // Centering always uses a fixed zoom of 14.5, whatever the current zoom is.
                moveCamera(location, 14.5f)
                pendingCenter = false
            } else {
                // location unknown, wait for it
                pendingCenter = true
            }
        } else { // location request not active, activate it
            // This branch only starts listening and does not move the camera itself.
            startListeningForLocationWithPermissionCheck(locationCallback)
        }
    }

    fun moveCamera(newPosition: LatitudeLongitude, zoom: Float?) = whenMapReady { googleMap ->
        val latLng = LatLng(newPosition.latitude, newPosition.longitude)
        // A null zoom keeps the map's current zoom, so moveCamera(pos, null) pans without zooming.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom ?: googleMap.cameraPosition.zoom))
    }

    fun setupMap(
        mapView: MapView,
        savedInstanceState: Bundle?,
        onReady: ((GoogleMap) -> Unit)?
    ) {
        // The view gets its saved state before getMapAsync is used, and is stored only after that,
        // so lifecycle forwarding starts here.
        mapView.onCreate(savedInstanceState)
        this.mapView = mapView
        mapView.getMapAsync { googleMap ->
            googleMap.setPadding(
                getDimensions()?.left ?: 0,
                getDimensions()?.top ?: 0,
                getDimensions()?.right ?: 0,
                getDimensions()?.bottom ?: 0
            )
            onReady?.invoke(googleMap)
        }
    }
}
