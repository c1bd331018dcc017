package com.elletra.app.feature.subscription

import com.elletra.app.common.EmptySuccess
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.subscription.details.SubscriptionPlanDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A plan's details screen subscribes and cancels, through its view model. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : StandInAppTest() {

    @Test
    fun planSubscribedWithAnApprovedCardThenCancelled() {
        signUp("lin@example.com")
        val details = SubscriptionPlanDetailsViewModel().apply { loadInitialData() }
        details.selectPlan(1L)
        assertEquals("Basic", details.selectedPlan.await()!!.subscriptionPlan.localizedNames["en"])
        assertEquals(EmptySuccess, details.planLookupState.value)

        // Nothing is sent without a payment method; the card is added with the payments approved.
        details.onUpgradeClick()
        assertEquals(true, details.paymentMissing.value)
        addCard()
        details.paymentManager.loadSetupData()
        details.paymentManager.selectedMethodData.await()
        details.onUpgradeClick()
        assertEquals(EmptySuccess, details.upgradeState.settled())
        assertEquals(1L, details.plans.await { it?.firstOrNull()?.details != null }!!.first().details!!.plan.id)

        details.onCancelClick()
        assertEquals(EmptySuccess, details.cancelState.settled())
        assertNull(details.plans.await { it?.firstOrNull()?.details == null }!!.first().details)
    }
}
