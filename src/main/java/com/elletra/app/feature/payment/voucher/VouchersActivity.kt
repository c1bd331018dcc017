/*
 * Shows VouchersFragment as its only fragment, created through its no-argument constructor with an
 * arguments bundle whose FRAGMENT_ARG entry is null.
 */
package com.elletra.app.feature.payment.voucher

import android.os.Bundle
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment

class VouchersActivity : SingleFragmentContainerActivity() {
    override val fragment: ArgFragment<*> =
        VouchersFragment::class.java.newInstance().apply {
            arguments = Bundle().apply {
                putParcelable("FRAGMENT_ARG", null);
            }
        }
}
