/*
 * Caches repository results in conflated broadcast channels exposed as flows, so each collector
 * starts from the latest value. Fetch methods read the repository and offer the result, while
 * subscribe and cancel call the repository and then refetch the active plan so its flow shows the
 * change.
 */
package subscription

import app.model.ActivatedSubscription
import app.model.SubscriptionPlan
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

abstract class UserSubscriptionsServiceImpl(
    private val repository: SubscriptionRepository,
) : SubscriptionService {
    /**
     * Seeded with null, and the plan list with an empty list, which collectors see until a fetch
     * offers data.
     */
    private val activePlanChannel = ConflatedBroadcastChannel<ActivatedSubscription?>(null)
    private val activePlanFlow = activePlanChannel.asFlow()
    private val availablePlansChannel = ConflatedBroadcastChannel<List<SubscriptionPlan>>(emptyList())
    private val availablePlansFlow = availablePlansChannel.asFlow()

    /**
     * If the repository call throws, the refetch never runs and the active-plan flow keeps its old
     * value.
     */
    override suspend fun cancelCurrentSubscription() {
        repository.cancelSubscription()
        fetchActiveSubscriptionPlan()
    }

    override suspend fun subscribeToPlan(plan: SubscriptionPlan) {
        repository.subscribe(plan)
        fetchActiveSubscriptionPlan()
    }

    override suspend fun fetchAvailableSubscriptionPlans() {
        repository.fetchAvailablePlans().also {
            availablePlansChannel.offer(it)
        }
    }

    override suspend fun fetchActiveSubscriptionPlan() {
        repository.fetchActivePlan().also {
            activePlanChannel.offer(it)
        }
    }

    override val availableSubscriptionPlans: Flow<List<SubscriptionPlan>>
        get() = availablePlansFlow

    override val activeSubscriptionPlan: Flow<ActivatedSubscription?>
        get() = activePlanFlow
}
