/*
 * Chooses marker icons for clustered charging stations. Each single station gets one of six
 * preloaded descriptors, picked by its availability and by whether it is selected. Clusters are
 * drawn by the library's default generator, using background and stroke colors from resources. The
 * selected id is read through the provider on every icon request, so each icon reflects the
 * selection at the moment it is rendered.
 */
package com.elletra.app.feature.map

import android.content.Context
import androidx.core.content.ContextCompat
import app.charging.station.Availability
import com.google.android.gms.maps.model.BitmapDescriptor
import com.elletra.app.common.bitmapDescriptorFromResource
import com.xitaso.elletra.R
import net.sharewire.googlemapsclustering.DefaultIconGenerator
import net.sharewire.googlemapsclustering.IconStyle

/**
 *  Custom marker renderer for a charging station
 */
class ChargingStationClusterRenderer(context: Context, private val selectedItemIdProvider: () -> Long?) : DefaultIconGenerator<MapItem>(context) {

    /**
     * The descriptors are built once per renderer and then reused for every item.
     */
    private val availableIcon = bitmapDescriptorFromResource(R.drawable.map_mark_available)
    private val selectedAvailableIcon = bitmapDescriptorFromResource(R.drawable.selected_map_mark_available)
    private val occupiedIcon = bitmapDescriptorFromResource(R.drawable.map_mark_occupied)
    private val selectedOccupiedIcon = bitmapDescriptorFromResource(R.drawable.selected_map_mark_occupied)
    private val unknownIcon = bitmapDescriptorFromResource(R.drawable.map_mark_unknown)
    private val selectedUnknownIcon = bitmapDescriptorFromResource(R.drawable.selected_map_mark_unknown)

    init {
        val clusterBackgroundColor = ContextCompat.getColor(context, R.color.mapClusterBackground)
        val clusterStrokeColor = ContextCompat.getColor(context, R.color.mapClusterStroke)
        val iconStyle = IconStyle.Builder(context)
            .setClusterBackgroundColor(clusterBackgroundColor)
            .setClusterStrokeColor(clusterStrokeColor)
            .build()
        // Replaces the generator's default style so clusters use the app's background and stroke
        // colors.
        setIconStyle(iconStyle)
    }

    override fun getClusterItemIcon(clusterItem: MapItem): BitmapDescriptor {
        // A null id from the provider means nothing is selected, so every item gets its plain
        // icon; for example, a selected id of 42 highlights only the station whose id is 42.
        val isSelected = selectedItemIdProvider()?.let { it == clusterItem.chargingStationPreview.id } ?: false
        return when (clusterItem.chargingStationPreview.availability) {
            Availability.AVAILABLE -> if (isSelected) selectedAvailableIcon else availableIcon
            Availability.OCCUPIED -> if (isSelected) selectedOccupiedIcon else occupiedIcon
            Availability.UNKNOWN -> if (isSelected) selectedUnknownIcon else unknownIcon
        }
    }
}
