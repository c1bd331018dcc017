/*
 * Hosts the station reporting screen as its single fragment, built from the station id carried in
 * the starting intent.
 */
package com.elletra.app.feature.station.reporting

import android.os.Bundle
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment

class StationReportingActivity : SingleFragmentContainerActivity() {

  /**
   * Evaluated once, on first access of fragment, when the intent is already available.
   */
  private val presenterLazy = lazy {
    val stationId = intent.stationId
    StationReportingFragment().apply {
      arguments = Bundle().apply {
        putParcelable("FRAGMENT_ARG", StationReportingFragment.Params(stationId))
      }
    }
  }

  override val fragment: ArgFragment<*> by presenterLazy

}
