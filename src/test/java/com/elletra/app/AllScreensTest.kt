package com.elletra.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.charging.session.OngoingChargingSessionReference
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.elletra.app.binding.FragmentAccountDetailsBinding
import com.elletra.app.binding.FragmentUserBillsBinding
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.bills.startUserBillsActivity
import com.elletra.app.feature.car.details.startCarDetailsActivity
import com.elletra.app.feature.extra.account.details.startAccountDetailsActivity
import com.elletra.app.feature.payment.PaymentMethodListContainerActivity
import com.elletra.app.feature.payment.adyen.startAdyenComponentAditionActivity
import com.elletra.app.feature.session.startOngoingChargingSessionActivity
import com.elletra.app.feature.start.StartChargingSessionActivity
import com.elletra.app.feature.start.startStartChargingSessionActivity
import com.elletra.app.feature.station.connectors.startStationConnectorsActivity
import com.elletra.app.feature.station.details.startStationDetailsActivity
import com.elletra.app.feature.subscription.details.startSubscriptionPlanDetailsActivity
import com.elletra.checkout.standin.CheckoutStandIn
import com.elletra.places.standin.PlacesStandIn
import com.elletra.utils.android.view.rule.BooleanValidationView
import com.google.android.gms.maps.MapView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.xitaso.elletra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The views of [type] shown under [view], outermost first (none inside one of them). */
fun <T : View> shownViews(view: View, type: Class<T>): List<T> = when {
    !view.isShown -> emptyList()
    type.isInstance(view) -> listOf(type.cast(view)!!)
    view is ViewGroup -> (0 until view.childCount).flatMap { shownViews(view.getChildAt(it), type) }
    else -> emptyList()
}

/** The buttons shown under [view]: check boxes, switches and chips are buttons too. */
fun shownButtons(view: View): List<Button> = shownViews(view, Button::class.java)

/** Fails when a button shown under [root] has no text, naming each by its class and id (or its parent's). */
fun assertButtonsHaveText(root: View) {
    val wordless = shownButtons(root).filter { it.text.isNullOrBlank() }.map { button ->
        val named = generateSequence<View>(button) { it.parent as? View }.firstOrNull { it.id != View.NO_ID }
        "${button.javaClass.simpleName} in ${named?.let { it.resources.getResourceEntryName(it.id) }}"
    }
    if (wordless.isNotEmpty()) throw AssertionError("buttons without text: $wordless")
}

/**
 * Fails when a view shown under [view] can't be used: a button with no text, a list with no layout manager, whose
 * rows nothing draws, a row as tall as its list while the list holds more rows, or two shown texts or round buttons
 * drawn over each other. The main screen's tabs (MainActivityTest) are walked too.
 */
fun assertUsable(view: View) {
    assertButtonsHaveText(view)
    assertListsHaveLayoutManagers(view)
    val drawn = drawnTextsAndRoundButtons(view)
    drawn.forEachIndexed { index, (one, where) ->
        drawn.drop(index + 1).firstOrNull { Rect.intersects(where, it.second) }?.let { (other, _) ->
            throw AssertionError("${describeDrawn(one)} is drawn over ${describeDrawn(other)}")
        }
    }
}

private fun assertListsHaveLayoutManagers(view: View) {
    if (!view.isShown) return
    if (view is RecyclerView) {
        assertNotNull("A list has no layout manager: ${describe(view)}", view.layoutManager)
        val vertical = (view.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
        // A row that fills its list's height, where the list holds more, leaves the others out of sight.
        if (vertical && (view.adapter?.itemCount ?: 0) > 1) (0 until view.childCount).map { view.getChildAt(it) }
            .firstOrNull { it.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT }
            ?.let { throw AssertionError("A row is as tall as its list, which holds more: ${describe(it)}") }
    }
    if (view is ViewGroup) (0 until view.childCount).forEach { assertListsHaveLayoutManagers(view.getChildAt(it)) }
}

/** The shown texts and round buttons under [view], with the part of the screen that each covers; a snackbar's and a map view's own (its notice that this host has no Play services) aside. */
private fun drawnTextsAndRoundButtons(view: View): List<Pair<View, Rect>> = when {
    !view.isShown || view is Snackbar.SnackbarLayout || view is MapView -> emptyList()
    view is TextView && !view.text.isNullOrBlank() || view is FloatingActionButton ->
        Rect().let { where -> if (view.getGlobalVisibleRect(where)) listOf(view to where) else emptyList() }
    view is ViewGroup -> (0 until view.childCount).flatMap { drawnTextsAndRoundButtons(view.getChildAt(it)) }
    else -> emptyList()
}

private fun describeDrawn(view: View) = if (view is TextView) "\"${view.text}\" (${describe(view)})" else describe(view)

/** The view's id, or its type, and those of its parents. */
private fun describe(view: View): String = generateSequence(view) { it.parent as? View }.joinToString(" in ") {
    if (it.id != View.NO_ID && it.id > 0) runCatching { it.resources.getResourceEntryName(it.id) }.getOrDefault("${it.id}")
    else it.javaClass.simpleName
}

/** The intent that a starter of the program makes, as a screen of it would call it. */
fun started(start: Context.() -> Unit): Intent {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    host.start()
    return shadowOf(host).nextStartedActivity
}

/** Opens the screen that a starter of the program starts. */
fun open(start: Context.() -> Unit): FragmentActivity {
    val intent = started(start)
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<out FragmentActivity>
    return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
}

/** The first list shown under [view]. */
fun shownList(view: View): RecyclerView? = shownViews(view, RecyclerView::class.java).firstOrNull()

/**
 * Every activity of the manifest opens for a signed-in user, with the layouts, ids, strings and bindings that its
 * screen needs, and its shown views usable (lists with a layout manager, buttons with their words); those that take
 * parameters get the intent that the program's own starter makes. The main screen's tabs are opened by MainActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
class AllScreensTest : StandInAppTest() {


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
                assertUsable(activity.get().window.decorView)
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

    @Test
    fun aBillInTheListOpensAsPdf() {
        signUp("bills@example.com")
        chargeOnce()
        val screen = open { startUserBillsActivity() }
        val list = DataBindingUtil.getBinding<FragmentUserBillsBinding>(screen.supportFragmentManager.fragments.single().requireView())!!.rvBills
        waitFor { list.childCount > 0 }
        fun opensTheBill() {
            waitFor { shadowOf(screen).peekNextStartedActivity() != null }
            val viewer = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
            assertEquals("content://com.xitaso.elletra.provider", "${viewer.data!!.scheme}://${viewer.data!!.authority}")
        }
        // Without storage the tap asks for it, and the bill opens once it is granted.
        list.getChildAt(0).performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        // The system's permission screen, which the request starts.
        shadowOf(screen).nextStartedActivity
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        opensTheBill()
        // With storage held, a tap opens it at once.
        list.getChildAt(0).performClick()
        opensTheBill()
    }

    @Test
    fun theNewPasswordsRulesShowAWeakOneFailing() {
        signUp("rules@example.com")
        val screen = open { startAccountDetailsActivity() }
        // The password section's card opens the form.
        val details = screen.supportFragmentManager.fragments.single()
        DataBindingUtil.getBinding<FragmentAccountDetailsBinding>(details.requireView())!!.sectionThree.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = (details.childFragmentManager.fragments.single() as DialogFragment).dialog!!.window!!.decorView
        form.findViewById<EditText>(R.id.inputPasswordNew)!!.setText("weak")
        val rules = listOf(R.id.ruleCharacters, R.id.ruleLetter, R.id.ruleNumber, R.id.ruleSymbol)
            .map { form.findViewById<BooleanValidationView>(it)!!.run { getText() to currentState } }
        assertEquals(listOf(
            screen.getString(R.string.rule_password_length) to false, screen.getString(R.string.rule_password_lower_case) to true,
            screen.getString(R.string.rule_password_digit) to false, screen.getString(R.string.rule_password_upper_case) to false
        ), rules)
    }
}
