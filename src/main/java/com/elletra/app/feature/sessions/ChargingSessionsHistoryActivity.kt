/*
 * Screen that hosts a single ChargingSessionsFragment, given an arguments bundle whose
 * FRAGMENT_ARG entry is null.
 */
package com.elletra.app.feature.sessions

import android.os.Bundle
import com.elletra.app.base.activity.SingleFragmentContainerActivity

class ChargingSessionsHistoryActivity : SingleFragmentContainerActivity() {

    override val fragment = ChargingSessionsFragment::class.java.newInstance().apply {
        val args = Bundle().apply {
            putParcelable("FRAGMENT_ARG", null)
        }
        arguments = args
    }


}
