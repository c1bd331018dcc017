/*
 * Hosts the ongoing-session screen as a single fragment. The fragment's parameters are rebuilt
 * from the launching intent the first time the fragment is accessed.
 */
package com.elletra.app.feature.session

import android.os.Bundle
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.feature.session.OngoingChargingSessionFragment.ChargingParams

class OngoingChargingSessionActivity : SingleFragmentContainerActivity() {

  override val fragment: OngoingChargingSessionFragment by lazy {
    // The extra key must match the one the launcher writes. If the extra is missing, the params
    // are null and are passed on unchanged.
    val chargingParams = intent.getParcelableExtra<ChargingParams>("bundle_key_ongoingChargingParams")
    OngoingChargingSessionFragment::class.java.newInstance().apply {
      arguments = Bundle().apply { putParcelable("FRAGMENT_ARG", chargingParams) }
    }
  }
}
