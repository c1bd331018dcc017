/*
 * Hosts the account details screen; each read of fragment builds a new AccountDetailsFragment
 * instead of reusing one.
 */
package com.elletra.app.feature.extra.account.details

import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment

internal class AccountDetailsContainerActivity : SingleFragmentContainerActivity() {
    override val fragment: ArgFragment<*>
        get() = AccountDetailsFragment()
}
