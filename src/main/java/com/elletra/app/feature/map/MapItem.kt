package com.elletra.app.feature.map

import app.charging.station.ChargingStationPreview
import net.sharewire.googlemapsclustering.b

data class MapItem(
        val chargingStationPreview: ChargingStationPreview
) : b {

    /**
     * b() supplies the longitude and e() the latitude for the clustering library.
     */
    override fun b(): Double {
        return chargingStationPreview.latLng.longitude
    }

    override fun e(): Double {
        return chargingStationPreview.latLng.latitude
    }

    override fun getTitle(): String {
        return chargingStationPreview.name
    }

    /**
     * Always null, so markers get no extra text beyond the title.
     */
    override fun t(): String? {
        return null
    }
}
