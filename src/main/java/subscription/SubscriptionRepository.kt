/*
 * Suspending data source that lists plans, reads the possibly null active plan, subscribes and
 * cancels.
 */
package subscription

import app.model.ActivatedSubscription
import app.model.SubscriptionPlan

interface SubscriptionRepository {
    suspend fun fetchAvailablePlans(): List<SubscriptionPlan>
    suspend fun fetchActivePlan(): ActivatedSubscription?
    suspend fun subscribe(plan: SubscriptionPlan)
    suspend fun cancelSubscription()
}
