/*
 * Hosts one entry screen, choosing the scanning fragment or the manual-entry fragment once, on
 * first access, from the launching intent's scan flag.
 */
package com.elletra.app.feature.keys.add

import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment

class AddChargingKeyContainerActivity : SingleFragmentContainerActivity() {

    override val fragment: ArgFragment<*> by lazy {
        if (isScanKeyRequested(this)) ScanKeyFragment() else ManualKeyFragment()
    }
}
