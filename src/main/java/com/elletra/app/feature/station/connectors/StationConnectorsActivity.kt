/*
 * Hosts a single StationConnectorsFragment and copies the StationIdParams extra from the launching
 * intent into the fragment's arguments under "FRAGMENT_ARG".
 */
package com.elletra.app.feature.station.connectors

import android.os.Bundle
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.feature.station.connectors.StationConnectorsFragment.StationIdParams

class StationConnectorsActivity : SingleFragmentContainerActivity() {
    /**
     * The fragment is built lazily because the intent, and so its extra, can only be read once the
     * activity exists.
     */
    override val fragment: StationConnectorsFragment by lazy {
        val extra = intent.getParcelableExtra<StationIdParams>("ParamsStationIdKey")
        StationConnectorsFragment::class.java.newInstance().apply {
            Bundle().apply {
                putParcelable("FRAGMENT_ARG", extra)
            }.also { arguments = it }
        }
    }

}
