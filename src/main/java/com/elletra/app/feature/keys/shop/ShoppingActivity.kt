/*
 * Hosts a single ShoppingFragment, built once per activity instance and handed out through the
 * overridden fragment property.
 */
package com.elletra.app.feature.keys.shop

import android.os.Bundle
import com.elletra.app.base.activity.SingleFragmentContainerActivity

class ShoppingActivity : SingleFragmentContainerActivity() {

    /**
     * Created when the activity is constructed, with a null FRAGMENT_ARG parcelable in its
     * arguments bundle.
     */
    private val shoppingFragment: ShoppingFragment  = ShoppingFragment::class.java.newInstance().apply {
              arguments = Bundle().apply { putParcelable("FRAGMENT_ARG", null) }
          }

    override val fragment: ShoppingFragment
        get() = shoppingFragment
}
