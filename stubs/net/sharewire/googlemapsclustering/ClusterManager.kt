/*
 * Stand-in for google-maps-clustering (net.sharewire.googlemapsclustering), which no registry serves. It groups
 * the items it is given by a grid of about 100 px cells at the camera's zoom, and puts one marker on the map for
 * each group of at least minClusterSize items and one for each other item. Only the members that the app calls.
 */
package net.sharewire.googlemapsclustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.LatLng
import kotlin.math.floor
import kotlin.math.pow

class ClusterManager<T : ClusterItem>(context: Context, private val map: GoogleMap) : GoogleMap.OnMarkerClickListener {

    interface Callbacks<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
        fun onClusterItemClick(clusterItem: T): Boolean
        /** Asked first about every marker click; true keeps it from the cluster and item callbacks. */
        fun onMarkerClick(marker: Marker): Boolean = false
    }

    var minClusterSize = 1
    private var items: List<T> = emptyList()
    private var iconGenerator: IconGenerator<T> = DefaultIconGenerator(context)
    private var callbacks: Callbacks<T>? = null
    private var onItemsShown: ((List<T>) -> Unit)? = null
    private val markers = mutableMapOf<Marker, Cluster<T>>()

    init {
        map.setOnMarkerClickListener(this)
    }

    fun setItems(items: List<T>) {
        this.items = items
        redraw()
    }

    fun setIconGenerator(iconGenerator: IconGenerator<T>) {
        this.iconGenerator = iconGenerator
    }

    fun setCallbacks(callbacks: Callbacks<T>?) {
        this.callbacks = callbacks
    }

    /** Told the items shown in the visible region after each regrouping. */
    fun setOnItemsShownListener(listener: (List<T>) -> Unit) {
        onItemsShown = listener
    }

    fun onCameraIdle() = redraw()

    /** Puts [item] in place of the item at this position (or beside the others, if none is there). */
    fun updateItem(latitude: Double, longitude: Double, item: T) {
        val index = items.indexOfFirst { it.latitude == latitude && it.longitude == longitude }
        items = if (index < 0) items + item else items.toMutableList().apply { set(index, item) }
        redraw()
    }

    /** Draws the marker of the item at this position again, so that its icon follows a changed state. */
    fun refreshItem(latitude: Double, longitude: Double) {
        markers.entries.filter { (_, cluster) ->
            cluster.items.size == 1 && cluster.latitude == latitude && cluster.longitude == longitude
        }.forEach { (marker, cluster) -> marker.setIcon(iconGenerator.getClusterItemIcon(cluster.items[0])) }
    }

    /** Groups the items by grid cells of about 100 px at [zoom]. */
    private fun group(items: List<T>, zoom: Float): List<Cluster<T>> {
        val cell = 100 * 360.0 / (256 * 2.0.pow(zoom.toDouble()))
        return items.groupBy { floor(it.latitude / cell) to floor(it.longitude / cell) }.values.flatMap { group ->
            if (group.size >= minClusterSize && group.size > 1) {
                listOf(Cluster(group.map { it.latitude }.average(), group.map { it.longitude }.average(), group))
            } else {
                group.map { Cluster(it.latitude, it.longitude, listOf(it)) }
            }
        }
    }

    private fun redraw() {
        markers.keys.forEach { it.remove() }
        markers.clear()
        val bounds = map.projection.visibleRegion.latLngBounds
        val clusters = group(items.filter { bounds.contains(LatLng(it.latitude, it.longitude)) }, map.cameraPosition.zoom)
        for (cluster in clusters) {
            val single = cluster.items.singleOrNull()
            val options = MarkerOptions()
                .position(LatLng(cluster.latitude, cluster.longitude))
                .icon(if (single != null) iconGenerator.getClusterItemIcon(single) else iconGenerator.getClusterIcon(cluster))
            single?.let { options.title(it.title).snippet(it.snippet) }
            markers[map.addMarker(options)] = cluster
        }
        onItemsShown?.invoke(clusters.flatMap { it.items })
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        if (callbacks?.onMarkerClick(marker) == true) return true
        val cluster = markers[marker] ?: return false
        val single = cluster.items.singleOrNull()
        return if (single != null) callbacks?.onClusterItemClick(single) == true else callbacks?.onClusterClick(cluster) == true
    }
}
