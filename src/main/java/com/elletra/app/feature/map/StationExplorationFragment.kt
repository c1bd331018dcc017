/*
 * Shows charging stations on a Google map as clustered markers and relays map interaction to a
 * MainMapViewModel shared with the hosting activity. onCreateView inflates the map and applies the
 * UI settings. onActivityCreated gets the view model, starts location listening and, once the map
 * is ready, wires a ClusterManager. The manager is fed mapItems, fetches live status for shown
 * items of unknown availability, reports the visible bounds when the camera goes idle, and redraws
 * items when the selection changes. Item clicks select through the view model, cluster clicks zoom
 * to fit, and showLocation places one extra marker that a map tap clears.
 */
package com.elletra.app.feature.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.elletra.app.base.fragment.startListeningForLocationWithPermissionCheck
import com.elletra.app.binding.StationMapExplorationBinding
import com.elletra.app.common.toLatLng
import com.elletra.app.common.toLatLngBounds
import com.elletra.app.common.toLatitudeLongitude
import com.elletra.app.common.toMapViewport
import app.charging.station.Availability
import app.geo.MapViewport
import app.geo.Place2
import app.geo.location as placeToLatitudeLongitude
import kotlin.math.max
import kotlin.math.min
import net.sharewire.googlemapsclustering.Cluster
import net.sharewire.googlemapsclustering.ClusterManager

class StationExplorationFragment : BaseMapFragment(), ClusterManager.Callbacks<MapItem> {
    /**
     * Null until onActivityCreated assigns it; calls through this field use safe calls and do
     * nothing while it is null.
     */
    private var viewModel: MainMapViewModel? = null
    /**
     * The single marker from showLocation, kept apart from the clustered station items.
     */
    private var marker: Marker? = null

    private fun clearMarker() {
        marker?.remove()
        marker = null
    }

    /**
     * The lint check is suppressed because EnableLocationAction turns on the my-location layer; it
     * runs only when enabled is true.
     */
    @SuppressLint("MissingPermission")
    override fun onLocationStateChanged(enabled: Boolean) {
        super.onLocationStateChanged(enabled)
        if (enabled) {
            whenMapReady(EnableLocationAction)
            centerOnUser()
        }
    }

    override fun onClusterClick(cluster: Cluster<MapItem>): Boolean {
        // Minimums start at MAX_VALUE and maximums at NEGATIVE_INFINITY, so the first item sets
        // all four. Items at (1, 2) and (3, 0) give the box (1, 0)–(3, 2), which is framed with
        // 100 px padding.
        var minLat = Double.MAX_VALUE
        var minLng = Double.MAX_VALUE
        var maxLat = Double.NEGATIVE_INFINITY
        var maxLng = Double.NEGATIVE_INFINITY
        for (item in cluster.items) {
            minLat = min(minLat, item.latitude)
            minLng = min(minLng, item.longitude)
            maxLat = max(maxLat, item.latitude)
            maxLng = max(maxLng, item.longitude)
        }
        whenMapReady { map ->
            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds(LatLng(minLat, minLng), LatLng(maxLat, maxLng)),
                    100
                )
            )
        }

        // Returning true marks the cluster click as handled.
        return true
    }

    private object MapUiSettingsAction : (GoogleMap) -> Unit {
        override fun invoke(map: GoogleMap) {
            val settings = map.uiSettings
            settings.isCompassEnabled = true
            settings.isZoomControlsEnabled = false
        }
    }

    private object EnableLocationAction : (GoogleMap) -> Unit {
        override fun invoke(map: GoogleMap) {
            map.isMyLocationEnabled = true
        }
    }

    fun moveToViewport(viewport: MapViewport) {
        whenMapReady { map ->
            try {
                // Any IllegalStateException from the bounds update is logged instead of
                // propagating.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(viewport.toLatLngBounds(), 100))
            } catch (e: IllegalStateException) {
                analytics.logError("Map is not ready for bounds change.", e)
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // True only for the marker placed by showLocation; any other marker returns false.
        return this.marker == marker
    }

    override fun onClusterItemClick(clusterItem: MapItem): Boolean {
        viewModel?.selectMapItem(clusterItem)
        return true
    }

    fun showLocation(displayableLocation: Place2) {
        // Runs before whenMapReady, so the old marker is removed even if the map isn't ready yet.
        clearMarker()
        whenMapReady { map ->
            val options = MarkerOptions().apply {
                position(displayableLocation.placeToLatitudeLongitude().toLatLng())
                title(displayableLocation.name)
                // The maximum z-index keeps this marker above the station markers.
                zIndex(Float.MAX_VALUE)
            }
            marker = map.addMarker(options)
            marker?.showInfoWindow()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity()).get(MainMapViewModel::class.java)
        startListeningForLocationWithPermissionCheck(locationCallback)
        whenMapReady { map ->
            map.setOnMapClickListener { latLng ->
                this.viewModel?.moveCameraTo(latLng.toLatitudeLongitude())
                clearMarker()
            }

            // If the fragment has no context, the rest is skipped and no clustering is set up.
            val context = context ?: return@whenMapReady
            val clusterManager = ClusterManager<MapItem>(context, map)
            this.viewModel?.mapItems?.observe(viewLifecycleOwner) { items ->
                clusterManager.setItems(items)
            }
            val renderer = ChargingStationClusterRenderer(context) {
                // Read each time the renderer calls it, so it always sees the latest selection.
                this.viewModel?.selectionStatus?.value?.currentSelection?.stationId
            }

            // Request the live status of items whose availability is still unknown
            clusterManager.setOnItemsShownListener { items ->
                val updateTargets = items.filter {
                    // Only UNKNOWN items are requested: if five are shown and two are unknown,
                    // just those two ids are sent.
                    it.chargingStationPreview.availability == Availability.UNKNOWN
                }.map { it.chargingStationPreview.id }

                this.viewModel?.requestStationsLiveStatus(updateTargets) { updatedPreviews ->
                    activity?.runOnUiThread {
                        updatedPreviews.forEach { item ->
                            clusterManager.updateItem(item.latitude, item.longitude, item)
                        }
                    }
                }
            }


            clusterManager.setIconGenerator(renderer); clusterManager.setCallbacks(this)
            clusterManager.minClusterSize = 3

            map.setOnCameraIdleListener {
                val bounds = map.projection.visibleRegion.latLngBounds
                this.viewModel?.updateMapBounds(bounds.toMapViewport())
                // The view model gets the new bounds before the cluster manager reacts to the idle
                // camera.
                clusterManager.onCameraIdle()
            }

            // Both the current and the last selection are refreshed, so the newly selected item
            // and the one it replaced are both redrawn.
            viewModel.selectionStatus.observe(viewLifecycleOwner) { status ->
                status.currentSelection?.latitudeLongitude?.let {
                    clusterManager.refreshItem(
                        it.latitude,
                        it.longitude
                    )
                }

                status.lastSelection?.latitudeLongitude?.let {
                    clusterManager.refreshItem(
                        it.latitude,
                        it.longitude
                    )
                }
            }
        }
        this.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StationMapExplorationBinding.inflate(inflater, container, false)
        // Lets the binding observe LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this
        val mapView = binding.mapView
        setupMap(mapView, savedInstanceState, MapUiSettingsAction)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
