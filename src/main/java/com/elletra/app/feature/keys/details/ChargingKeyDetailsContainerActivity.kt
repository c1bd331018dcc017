/*
 * Hosts one ChargingKeyDetailsFragment, created lazily on first access from the "key_id" intent
 * extra, which defaults to -1 when missing. The id is wrapped in a Param under "FRAGMENT_ARG", and
 * the fragment property returns that same instance every time.
 */
package com.elletra.app.feature.keys.details

import android.os.Bundle
import com.elletra.app.base.activity.SingleFragmentContainerActivity

class ChargingKeyDetailsContainerActivity : SingleFragmentContainerActivity() {

    private val fragmentLazy: ChargingKeyDetailsFragment by lazy {
        val chargingKeyId = intent.getLongExtra("key_id", -1)
        val fragmentParam = ChargingKeyDetailsFragment.Param(chargingKeyId)

        ChargingKeyDetailsFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                it.putParcelable("FRAGMENT_ARG", fragmentParam)
            }
        }
    }

    override val fragment: ChargingKeyDetailsFragment
        get() = fragmentLazy

}
