package com.elletra.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.charging.session.OngoingChargingSessionReference
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.car.details.startCarDetailsActivity
import com.elletra.app.feature.payment.PaymentMethodListContainerActivity
import com.elletra.app.feature.payment.adyen.startAdyenComponentAditionActivity
import com.elletra.app.feature.session.startOngoingChargingSessionActivity
import com.elletra.app.feature.start.StartChargingSessionActivity
import com.elletra.app.feature.start.startStartChargingSessionActivity
import com.elletra.app.feature.station.connectors.startStationConnectorsActivity
import com.elletra.app.feature.station.details.startStationDetailsActivity
import com.elletra.app.feature.subscription.details.startSubscriptionPlanDetailsActivity
import com.elletra.places.standin.PlacesStandIn
import com.xitaso.elletra.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The buttons shown under [view]: check boxes, switches and chips are buttons too. */
fun shownButtons(view: View): List<Button> = when {
    !view.isShown -> emptyList()
    view is Button -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { shownButtons(view.getChildAt(it)) }
    else -> emptyList()
}

/** Fails when a button shown under [root] has no text, naming each by its class and id (or its parent's). */
fun assertButtonsHaveText(root: View) {
    val wordless = shownButtons(root).filter { it.text.isNullOrBlank() }.map { button ->
        val named = generateSequence<View>(button) { it.parent as? View }.firstOrNull { it.id != View.NO_ID }
        "${button.javaClass.simpleName} in ${named?.let { it.resources.getResourceEntryName(it.id) }}"
    }
    if (wordless.isNotEmpty()) throw AssertionError("buttons without text: $wordless")
}

/**
 * Every activity of the manifest opens for a signed-in user, with the layouts, ids, strings and bindings that its
 * screen needs; those that take parameters get the intent that the program's own starter makes. The main screen's
 * tabs are opened by MainActivityTest. Each shows its buttons with their words.
 */
@RunWith(RobolectricTestRunner::class)
class AllScreensTest : StandInAppTest() {

    /** The intent that a starter of the program makes, as a screen of it would call it. */
    private fun started(start: Context.() -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.start()
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun everyActivityOfTheManifestOpens() {
        val application = RuntimeEnvironment.getApplication()
        loadKoinModules(PlacesStandIn.module(application))
        signUp("all@example.com")
        val starters = listOf(
            started { startCarDetailsActivity(1) },
            started { startSubscriptionPlanDetailsActivity(1) },
            // The card form needs Adyen's client key, which the first commit leaves as a placeholder: the SEPA form.
            started { startAdyenComponentAditionActivity("app://payment", PaymentMethod().apply { type = "sepadirectdebit" }) },
            started { startStationDetailsActivity(1001) },
            started { startStationConnectorsActivity(1001) },
            started { startStartChargingSessionActivity(1001) },
            started { startOngoingChargingSessionActivity(OngoingChargingSessionReference(1, true), 0) }
        ).associateBy { it.component!!.className }
        val activities = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val failures = activities.mapNotNull { info ->
            try {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.name) as Class<out Activity>
                val activity = Robolectric.buildActivity(type, starters[info.name] ?: Intent(application, type)).setup()
                shadowOf(Looper.getMainLooper()).idle()
                assertButtonsHaveText(activity.get().window.decorView)
                activity.pause().stop().destroy()
                null
            } catch (e: Throwable) {
                e.printStackTrace()
                "${info.name}: $e"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun theStartScreensPaymentButtonAddsAPaymentMethodForASignedInUser() {
        signUp("payment@example.com")
        val activity = Robolectric.buildActivity(StartChargingSessionActivity::class.java,
            started { startStartChargingSessionActivity(1001) }).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val button = shownButtons(activity.window.decorView)
            .single { it.text.toString() == activity.getString(R.string.action_add_payment_method) }
        button.performClick()
        assertEquals(PaymentMethodListContainerActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }
}
