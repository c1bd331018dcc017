/*
 * Opens StartChargingSessionActivity for one station, passing stationId wrapped in
 * StartChargingFragment.Params under the "ParcelableThingy" extra.
 */
package com.elletra.app.feature.start

import android.content.Context
import android.content.Intent

fun Context.startStartChargingSessionActivity(stationId: Long) {
    Intent(this, StartChargingSessionActivity::class.java)
            .apply { putExtra("ParcelableThingy", StartChargingFragment.Params(stationId)) }
            .run { startActivity(this) }
}
