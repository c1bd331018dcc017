package com.elletra.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.charging.session.OngoingChargingSessionReference
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.car.details.startCarDetailsActivity
import com.elletra.app.feature.payment.adyen.startAdyenComponentAditionActivity
import com.elletra.app.feature.session.startOngoingChargingSessionActivity
import com.elletra.app.feature.start.startStartChargingSessionActivity
import com.elletra.app.feature.station.connectors.startStationConnectorsActivity
import com.elletra.app.feature.station.details.startStationDetailsActivity
import com.elletra.app.feature.subscription.details.startSubscriptionPlanDetailsActivity
import com.elletra.checkout.standin.CheckoutStandIn
import com.elletra.places.standin.PlacesStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every activity of the manifest opens for a signed-in user, with the layouts, ids, strings and bindings that its
 * screen needs; those that take parameters get the intent that the program's own starter makes. The main screen's
 * tabs are opened by MainActivityTest.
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
        loadKoinModules(CheckoutStandIn.module())
        signUp("all@example.com")
        val starters = listOf(
            started { startCarDetailsActivity(1) },
            started { startSubscriptionPlanDetailsActivity(1) },
            // The card form, on the checkout stand-in's key.
            started { startAdyenComponentAditionActivity("app://payment", PaymentMethod().apply { type = "scheme" }) },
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
                activity.pause().stop().destroy()
                null
            } catch (e: Throwable) {
                e.printStackTrace()
                "${info.name}: $e"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
