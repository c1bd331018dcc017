/*
 * Hosts a single SubscriptionPlanFragment, built lazily from the Param extra stored under the key
 * that startSubscriptionPlanDetailsActivity writes.
 */
package com.elletra.app.feature.subscription.details

import com.elletra.app.base.activity.SingleFragmentContainerActivity

class SubscriptionPlanDetailsActivity : SingleFragmentContainerActivity() {

    private val viewModel by lazy {
        SubscriptionPlanFragment.newInstance(
            intent.getParcelableExtra("KeyPlanIdParam")
        )
    }

    override val fragment: SubscriptionPlanFragment
        get() = viewModel
}
