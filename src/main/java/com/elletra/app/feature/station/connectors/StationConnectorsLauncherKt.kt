/*
 * Starts StationConnectorsActivity with the station id wrapped in StationIdParams under
 * "ParamsStationIdKey", the key that activity reads.
 */
package com.elletra.app.feature.station.connectors

import android.content.Context
import com.elletra.app.feature.station.connectors.StationConnectorsFragment.StationIdParams
import com.elletra.utils.android.startActivity

fun Context.startStationConnectorsActivity(stationId: Long) {
    startActivity(StationConnectorsActivity::class) {
        putExtra(
            "ParamsStationIdKey",
            StationIdParams(stationId)
        )
    }
}
