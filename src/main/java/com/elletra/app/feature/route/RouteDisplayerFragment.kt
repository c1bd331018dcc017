/*
 * Shows the route's waypoints as markers on a map. The activity-scoped RouteViewModel's waypoint
 * list is observed, and each selection that has a waypoint becomes a MarkerOptions whose icon
 * depends on its position. drawRoute then swaps out the previous markers and moves the camera to
 * show the new ones. The map itself is set up in onCreateView through the base class, which also
 * starts the permission-checked user-location display.
 */
package com.elletra.app.feature.route

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.elletra.app.binding.RouteDisplayerBinding
import com.elletra.app.common.bitmapDescriptorFromDrawable
import com.elletra.app.common.toLatLng
import com.elletra.app.feature.map.BaseMapFragment
import com.elletra.utils.android.dpToPx
import com.xitaso.elletra.R

class RouteDisplayerFragment : BaseMapFragment() {

    /**
     * Icons are built lazily because requireContext only works once the fragment is attached; each
     * is created on first use and then reused for every later marker.
     */
    private val originIcon: BitmapDescriptor by lazy {
        bitmapDescriptorFromDrawable(requireContext(), R.drawable.ic_waypoint_marker_origin)
    }

    private val stopIcon: BitmapDescriptor by lazy {
        bitmapDescriptorFromDrawable(requireContext(), R.drawable.ic_waypoint_marker_stop)
    }

    private val destinationIcon: BitmapDescriptor by lazy {
        bitmapDescriptorFromDrawable(requireContext(), R.drawable.ic_waypoint_marker_destination)
    }

    /**
     * Markers currently on the map, kept so the next drawRoute call can remove them before adding
     * the new set.
     */
    private var markers: List<Marker> = emptyList()

    /**
     * The lint permission warning is suppressed, so a caller must already hold location permission
     * before calling this.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation(map: GoogleMap) {
        map.isMyLocationEnabled = true
    }

    private fun drawRoute(options: List<MarkerOptions>) {
        // Old markers are removed right away, outside whenMapReady, so a redraw does not leave the
        // previous route's markers behind.
        markers.forEach { marker -> marker.remove() }

        this.whenMapReady { map ->

            this.markers = options.map { option -> map.addMarker(option) }

            // With an empty list there is nothing to fit and the camera stays where it is; with
            // one marker a bounding box would have zero size, so the camera centers on it at zoom
            // 12 instead.
            if (options.isEmpty()) {
                return@whenMapReady
            } else if (options.size == 1) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(options.last().position, 12.0f))
                return@whenMapReady
            }

            // Fit the camera to the bounding box spanned by all markers
            val south = options.minByOrNull { option -> option.position.latitude }?.position!!.latitude
            // minByOrNull and maxByOrNull return null only for an empty list, and that case
            // returned above, so these !! calls succeed here.
            val west = options.minByOrNull { option -> option.position.longitude }?.position!!.longitude
            val north = options.maxByOrNull { option -> option.position.latitude }?.position!!.latitude
            val east = options.maxByOrNull { option -> option.position.longitude }?.position!!.longitude

            // The extremes are taken independently, so a corner may match no marker: markers at
            // (48.1, 11.5) and (48.3, 11.4) give southWest (48.1, 11.4) and northEast (48.3,
            // 11.5).
            val southWest = LatLng(south, west)
            val northEast = LatLng(north, east)

            // The 48 dp padding is converted to pixels and keeps edge markers away from the map
            // border.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds(southWest, northEast), 48.dpToPx()))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is tied to the view lifecycle, so it stops delivering once the fragment's
        // view is destroyed.
        ViewModelProvider(requireActivity()).get(RouteViewModel::class.java).waypoints.observe(viewLifecycleOwner) { selections ->
            val markerOptions = selections.mapIndexedNotNull { index, selection ->
                selection.waypoint?.let {
                    // The icon is chosen by the index in the full selection list, including
                    // entries without a waypoint. If the last selection is empty, no destination
                    // marker appears. With one selection the 0 branch matches first, so it gets
                    // the origin icon.
                    val icon = when (index) {
                        0 -> originIcon
                        selections.size - 1 -> destinationIcon
                        else -> stopIcon
                    }

                    MarkerOptions().icon(icon).position(it.latitudeLongitude.toLatLng())
                }
            }

            drawRoute(markerOptions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = RouteDisplayerBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this

        // This lambda receives the ready map; it turns on the compass, hides the zoom buttons and
        // passes the map on for the location display.
        setupMap(binding.mapView, savedInstanceState) { map ->
            map.uiSettings.run {
                isCompassEnabled = true
                isZoomControlsEnabled = false
            }
            showUserLocationWithPermissionCheck(map)
        }

        return binding.root
    }

}
