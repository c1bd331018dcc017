/*
 * Hosts the charging history screen and reuses one lazily created ChargingHistoryFragment for
 * every read of the fragment property.
 */
package com.elletra.app.feature.extra.account

import com.elletra.app.base.activity.SingleFragmentContainerActivity

internal class AccountChargingHistoryContainerActivity : SingleFragmentContainerActivity() {

    private val fragmentLazy by lazy { ChargingHistoryFragment() }

    override val fragment: ChargingHistoryFragment
        get() = fragmentLazy
}
