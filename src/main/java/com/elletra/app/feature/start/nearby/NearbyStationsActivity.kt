/*
 * Hosts a single NearbyStationsFragment as the only content of the screen.
 */
package com.elletra.app.feature.start.nearby

import com.elletra.app.base.activity.SingleFragmentContainerActivity

class NearbyStationsActivity : SingleFragmentContainerActivity() {
    private val nearbyStationsFragment = NearbyStationsFragment()

    override val fragment: NearbyStationsFragment
        get() = nearbyStationsFragment
}
