/*
 * Drives SubscriptionPlanDetailsViewModel through a plan's whole life: plan 1 is selected, an
 * upgrade is stopped for want of a payment method, a card is added, the payment manager is
 * reloaded, and then the upgrade and the cancellation run. A second test opens the details screen
 * for plan 2 from a host activity and waits for its price. The view model's states are read after
 * each click, so the steps must run in this order.
 */
package com.elletra.app.feature.subscription

import android.app.Activity
import com.elletra.app.common.EmptySuccess
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.subscription.details.SubscriptionPlanDetailsActivity
import com.elletra.app.feature.subscription.details.SubscriptionPlanDetailsViewModel
import com.elletra.app.feature.subscription.details.startSubscriptionPlanDetailsActivity
import com.elletra.app.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A plan's details screen: its price as shown, and subscribing and cancelling through its view model. */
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
        // The manager loaded its setup before the card existed, so it is reloaded and its selected
        // method awaited; otherwise the next click could still find no method.
        details.paymentManager.loadSetupData()
        details.paymentManager.selectedMethodData.await()
        details.onUpgradeClick()
        assertEquals(EmptySuccess, details.upgradeState.settled())
        // Once subscribed, the first plan in the list carries details, here those of plan 1.
        assertEquals(1L, details.plans.await { it?.firstOrNull()?.details != null }!!.first().details!!.plan.id)

        details.onCancelClick()
        assertEquals(EmptySuccess, details.cancelState.settled())
        // Cancelled, the plan stays active until the end of the month paid for.
        val cancelled = details.plans.await { it?.firstOrNull()?.details?.cancellationDate != null }!!.first().details!!
        // The expiration stays one month after the subscribe date, though a cancellation date is
        // now set.
        assertEquals(cancelled.subscribeDate.plusMonths(1), cancelled.expirationDate)
    }

    @Test
    fun aPlansDetailsShowItsMonthlyPrice() {
        signUp("per@example.com")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startSubscriptionPlanDetailsActivity(2)
        // The screen is built from the intent that the helper started, so whatever extras it put
        // in reach the activity as they would in the app.
        val screen = Robolectric.buildActivity(SubscriptionPlanDetailsActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        waitFor { "€9.99" in visibleTexts(screen.window.decorView) }
        // The shown texts are the failure message, so a miss prints what the screen did show.
        assertTrue(visibleTexts(screen.window.decorView).toString(), "€9.99" in visibleTexts(screen.window.decorView))
    }
}
