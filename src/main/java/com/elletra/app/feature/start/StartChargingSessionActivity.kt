/*
 * Hosts one StartChargingFragment, built lazily on first access to fragment and then reused. The
 * fragment receives the intent's Params parcelable as its FRAGMENT_ARG argument.
 */
package com.elletra.app.feature.start

import android.os.Bundle
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment

class StartChargingSessionActivity : SingleFragmentContainerActivity() {

    override val fragment: ArgFragment<*>
        get() = fragmentProvider

    private val fragmentProvider by lazy {
        // If the extra is absent, this yields null, and that null is stored as the argument.
        val params = intent.getParcelableExtra<StartChargingFragment.Params>("ParcelableThingy")
        StartChargingFragment::class.java.newInstance().apply {
            arguments = Bundle().apply {
                putParcelable("FRAGMENT_ARG", params)
            }
        }
    }
}
