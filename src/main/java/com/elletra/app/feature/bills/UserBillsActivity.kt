/*
 * Hosts the bills fragment as its single fragment, created by reflection and given a null
 * parcelable under the "FRAGMENT_ARG" argument key.
 */
package com.elletra.app.feature.bills

import android.os.Bundle
import com.elletra.app.base.activity.SingleFragmentContainerActivity

class UserBillsActivity : SingleFragmentContainerActivity() {
    override val fragment: UserBillsFragment =
            UserBillsFragment::class.java.newInstance().apply {
                arguments = Bundle().apply { putParcelable("FRAGMENT_ARG", null) }
            }
}
