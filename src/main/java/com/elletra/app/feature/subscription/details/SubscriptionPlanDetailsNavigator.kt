/*
 * Opens the plan details screen, wrapping the plan id in the fragment's Param under the key the
 * activity reads back.
 */
package com.elletra.app.feature.subscription.details

import android.content.Context
import com.elletra.app.feature.subscription.details.SubscriptionPlanFragment.Param
import com.elletra.utils.android.startActivity

fun Context.startSubscriptionPlanDetailsActivity(planId: Long) {
    startActivity(SubscriptionPlanDetailsActivity::class) {
        putExtra("KeyPlanIdParam", Param(planId))
    }
}
