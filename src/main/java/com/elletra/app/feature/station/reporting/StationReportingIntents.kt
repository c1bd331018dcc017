/*
 * Passes the station id to the reporting screen as an intent extra, using one private key shared
 * by the writer and the reader.
 */
package com.elletra.app.feature.station.reporting

import android.content.Context
import android.content.Intent
import com.elletra.utils.android.startActivity

internal val Intent.stationId: Long
  get() = readStationIdExtra(this)

private const val StationIdBundLeKey = "stationIdBundLeKey"
private fun readStationIdExtra(intent: Intent): Long {
  // A missing extra yields -1.
  return intent.getLongExtra(StationIdBundLeKey, -1)
}

fun Context.startStationReportingActivity(stationId: Long) {
  startActivity(StationReportingActivity::class) {
    putExtra(StationIdBundLeKey, stationId)
  }
}
