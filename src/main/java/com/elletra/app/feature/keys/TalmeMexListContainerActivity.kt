/*
 * Hosts a single TalmeMexListFragment, created lazily on first access, and logs a
 * ChargingKeyScreenShown analytics event each time onCreate runs, including after recreation.
 */
package com.elletra.app.feature.keys

import android.os.Bundle
import com.elletra.analytics.AnalyticsEvent.ChargingKeyScreenShown
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment

class TalmeMexListContainerActivity : SingleFragmentContainerActivity() {
    override val fragment: ArgFragment<*> by lazy { TalmeMexListFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.logEvent(ChargingKeyScreenShown())
    }
}
