/*
 * Opens the ongoing-session screen for a given session. It packs the reference and start time into
 * parcelable params under the extra key the activity reads back.
 */
package com.elletra.app.feature.session

import android.content.Context
import com.elletra.app.feature.session.OngoingChargingSessionFragment.ChargingParams
import com.elletra.utils.android.startActivity
import app.charging.session.OngoingChargingSessionReference

fun Context.startOngoingChargingSessionActivity(sessionReference: OngoingChargingSessionReference, startedAt: Long) {
  startActivity(OngoingChargingSessionActivity::class) {
    putExtra("bundle_key_ongoingChargingParams", ChargingParams(sessionReference, startedAt))
  }
}
