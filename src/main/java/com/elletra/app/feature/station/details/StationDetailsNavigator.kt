/*
 * Opens the station details screen from any Context, putting the ID under the extra key that
 * activity reads.
 */
package com.elletra.app.feature.station.details

import android.content.Context
import com.elletra.utils.android.startActivity

fun Context.startStationDetailsActivity(stationId: Long) = startActivity(com.elletra.app.feature.station.details.StationDetailsActivity::class) {
    putExtra("intent_key_stationID", stationId)
}
