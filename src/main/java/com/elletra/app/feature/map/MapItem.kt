/*
 * Adapts a charging station preview to the clustering library's item type, taking its position and
 * title from the preview and always reporting a null snippet.
 */
package com.elletra.app.feature.map

import app.charging.station.ChargingStationPreview
import net.sharewire.googlemapsclustering.ClusterItem

data class MapItem(
        val chargingStationPreview: ChargingStationPreview
) : ClusterItem {

    /**
     * The position for the clustering library.
     */
    override fun getLongitude(): Double {
        return chargingStationPreview.latLng.longitude
    }

    override fun getLatitude(): Double {
        return chargingStationPreview.latLng.latitude
    }

    override fun getTitle(): String? {
        return chargingStationPreview.name
    }

    override fun getSnippet(): String? {
        return null
    }
}
