/*
 * Extends the plans list view model to focus on one plan chosen through selectPlan. The plan id
 * and the inherited lists give the selected item and whether a different plan is already active.
 * Cancel and upgrade run as retriable IO jobs and report progress, success or a formatted failure
 * through their own UnitResource states. A PaymentSelectionComponent supplies and confirms the
 * payment method.
 */
package com.elletra.app.feature.subscription.details

import androidx.lifecycle.MutableLiveData
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.payment.component.PaymentSelectionComponent
import com.elletra.app.feature.subscription.SubscriptionPlanItem
import com.elletra.app.feature.subscription.SubscriptionPlansViewModel
import com.elletra.payment.PaymentMethodsService
import com.elletra.utils.EntityNotFoundException
import com.elletra.utils.ElletraException
import com.elletra.utils.android.CombinedLiveData
import org.koin.core.get

class SubscriptionPlanDetailsViewModel : SubscriptionPlansViewModel() {
    private val planId = MutableLiveData<Long?>()
    val planLookupState = UnitResource()
    val upgradeState = UnitResource()
    val cancelState = UnitResource()
    val paymentMissing = MutableLiveData<Boolean?>(false)

    val paymentManager = PaymentSelectionComponent(
        jobRunner,
        get<PaymentMethodsService>(),
        analytics,
        repository
    )

    /**
     * True only when a subscription is active and either no plan is selected or the active plan
     * differs from the selected one.
     */
    val otherPlanSubscribed = CombinedLiveData(planId, currentSubscription) { id, activatedSubscription ->
        activatedSubscription?.takeIf {
            id == null || activatedSubscription.plan.id != id
        } != null
    }

    /**
     * Also sets planLookupState as a side effect: success when the id is found in the merged list,
     * failure when it is not. With no id or an empty list the result is null and the state is left
     * unchanged.
     */
    val selectedPlan = CombinedLiveData(planId, plans) { id, items ->
        var item: SubscriptionPlanItem? = null
        if (id != null && !items.isNullOrEmpty()) {
            item = items.firstOrNull { it.subscriptionPlan.id == id }
            if (item == null) {
                planLookupState.value = Failure(repository.formatException(EntityNotFoundException()).toString())
            } else {
                planLookupState.value = EmptySuccess
            }
        }
        item
    }

    fun selectPlan(id: Long) {
        planId.value = id
    }

    fun onCancelClick() {
        launchRetriableIo({
            try {
                cancelState.value = FloatOutcome()
                billingService.cancelCurrentSubscription()
                cancelState.value = EmptySuccess
            } catch (e: ElletraException) {
                val formattedError = repository.formatException(e)
                cancelState.value = Failure(formattedError.toString())
            }
        }, ::onCancelClick)
    }

    fun onUpgradeClick() {
        // Nothing happens without a selected plan, and a missing payment method is reported
        // through paymentMissing before any job starts.
        val plan = selectedPlan.value?.subscriptionPlan ?: return
        val currentPaymentMissing = paymentManager.selectedMethod == null
        paymentMissing.value = currentPaymentMissing
        if (currentPaymentMissing) {
            return
        }
        launchRetriableIo({
            try {
                upgradeState.value = FloatOutcome()
                // The payment choice is confirmed before subscribing, and the analytics event is
                // logged only after subscribeToPlan returns without throwing.
                paymentManager.confirmSelection()
                billingService.subscribeToPlan(plan)
                analytics.logEvent(AnalyticsEvent.SubscribedToPlan(plan.id))
                upgradeState.value = EmptySuccess
            } catch (e: ElletraException) {
                val formattedError = repository.formatException(e)
                upgradeState.value = Failure(formattedError.toString())
            }
        }, ::onUpgradeClick)
    }

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        paymentManager.loadSetupData()
    }
}
