/*
 * Exposes plans as flows that the fetch methods refresh, plus subscribe and cancel actions. The
 * empty companion object lets factory extensions such as usingSelravel attach to it.
 */
package subscription

import app.model.ActivatedSubscription
import app.model.SubscriptionPlan
import kotlinx.coroutines.flow.Flow

interface SubscriptionService {
    val availableSubscriptionPlans: Flow<List<SubscriptionPlan>>
    val activeSubscriptionPlan: Flow<ActivatedSubscription?>

    suspend fun fetchAvailableSubscriptionPlans()
    suspend fun fetchActiveSubscriptionPlan()
    suspend fun subscribeToPlan(plan: SubscriptionPlan)
    suspend fun cancelCurrentSubscription()

    companion object
}
