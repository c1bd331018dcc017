/*
 * Builds the list of subscription plans shown to the user. The available plans and the current
 * subscription are each bound to a flow from the injected SubscriptionService, and a
 * CombinedLiveData merges them with PlanListMerger. Initial loading asks the service to fetch
 * both, after the base class's own loading.
 */
package com.elletra.app.feature.subscription

import androidx.lifecycle.MutableLiveData
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.utils.android.CombinedLiveData
import app.model.ActivatedSubscription
import app.model.SubscriptionPlan
import subscription.SubscriptionService
import org.koin.core.inject

open class SubscriptionPlansViewModel : BaseViewModel() {
    private val availablePlans = MutableLiveData<List<SubscriptionPlan>>()
    protected val currentSubscription = MutableLiveData<ActivatedSubscription?>()
    val plans = CombinedLiveData(currentSubscription, availablePlans, PlanListMerger)
    protected val billingService by inject<SubscriptionService>()

    init {
        bindLiveDataToFlow(availablePlans, billingService.availableSubscriptionPlans)
        bindLiveDataToFlow(currentSubscription, billingService.activeSubscriptionPlan)
    }

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        billingService.fetchAvailableSubscriptionPlans()
        billingService.fetchActiveSubscriptionPlan()
    }

    // Lists the active subscription first, followed by every other available plan.
    private object PlanListMerger : Function2<ActivatedSubscription?, List<SubscriptionPlan>?, List<SubscriptionPlanItem>> {

        override fun invoke(
            activeSubscription: ActivatedSubscription?,
            subscriptionPlanList: List<SubscriptionPlan>?
        ): List<SubscriptionPlanItem> {
            // An active subscription, when present, becomes the single leading item and carries
            // both its plan and the subscription itself.
            val subscriptionState = if (activeSubscription == null) {
                emptyList()
            } else {
                listOf(SubscriptionPlanItem(activeSubscription.plan, activeSubscription))
            }

            // Example: active plan id 2 and available ids 1, 2, 3 give items for 2 (active), then
            // 1 and 3. A null plan list leaves only the active item.
            val availablePlanList = subscriptionPlanList
                ?.map { SubscriptionPlanItem(it) }
                ?.filter {
                    activeSubscription?.plan == null ||
                            it.subscriptionPlan.id != activeSubscription.plan.id
                } ?: emptyList()

            return subscriptionState + availablePlanList
        }

    }
}
