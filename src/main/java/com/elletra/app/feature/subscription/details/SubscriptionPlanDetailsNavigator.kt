package com.elletra.app.feature.subscription.details

import android.content.Context
import com.elletra.app.feature.subscription.details.SubscriptionPlanFragment.PlanParam
import com.elletra.utils.android.startActivityOfType

/**
 * Wraps the id in PlanParam so it travels as a parcelable extra.
 */
fun Context.startSubscriptionPlanDetailsActivity(planId: Long) {
    startActivityOfType<SubscriptionPlanDetailsActivity> {
        // The key must match the one read in SubscriptionPlanDetailsActivity, or the fragment gets
        // no plan.
        putExtra("KeyPlanIdParam", PlanParam(planId))
    }
}
