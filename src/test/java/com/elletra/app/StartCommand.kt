package com.elletra.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elletra.analytics.RecordingCrashlytics
import com.elletra.analytics.RecordingFirebaseAnalytics
import com.elletra.analytics.RecordingFlurryAgent
import com.elletra.analytics.RecordingFlurryBuilder
import com.elletra.checkout.standin.CheckoutStandIn
import com.elletra.places.standin.PlacesStandIn
import com.elletra.selravel.standin.SelravelStandInServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README), not one of the tests (surefire's default names leave it out): runs the app as its
 * host would. It starts the backend stand-in, points `elletra.backend` at it, starts the activity of the
 * manifest's MAIN/LAUNCHER intent, follows the activities each screen starts, and writes a screenshot and the
 * visible texts of each screen it reaches to app/target/screens. The analytics SDKs, which need the app's Firebase
 * project, note their calls through the tests' shadows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingFirebaseAnalytics::class, RecordingCrashlytics::class, RecordingFlurryAgent::class,
    RecordingFlurryBuilder::class])
/**
 * Native graphics makes view.draw paint real pixels into the screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    companion object {
        private val backend = SelravelStandInServer()

        @BeforeClass
        @JvmStatic
        fun startHosts() {
            backend.start()
            System.setProperty("elletra.backend", backend.url)
        }

        @AfterClass
        @JvmStatic
        fun stopHosts() {
            System.clearProperty("elletra.backend")
            backend.stop()
        }
    }

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        // Google's place server can't be reached: the place search answers from the Places stand-in.
        loadKoinModules(PlacesStandIn.module(application))
        // The merchant's checkout key can't be had: the card form encrypts with the checkout stand-in's key.
        loadKoinModules(CheckoutStandIn.module())
        // Cleared on each run, so screens left by an earlier, longer run don't remain.
        val output = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var intent: Intent? = application.packageManager.getLaunchIntentForPackage(application.packageName)
            ?: error("The manifest names no MAIN/LAUNCHER activity")
        var step = 0
        // The walk stops after ten screens, so screens that start each other in a loop still end.
        while (intent != null && step < 10) {
            // resolveActivity finds only this app's activities; an intent for a viewer or another
            // app gives null.
            val activityInfo = application.packageManager.resolveActivity(intent, 0)?.activityInfo
            if (activityInfo == null) {
                println("Started, not of this app: $intent")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(activityInfo.name) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Two-digit step numbers keep the files in step order when sorted, as in
            // 00-InitActivity.
            val name = "%02d-%s".format(step++, type.simpleName)
            write(output, name, activity.window.decorView, if (activity.isFinishing) " (finished)" else "")
            // A dialog that the screen opens at once (as the main screen's popups) has a window of its own.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { write(output, "$name-dialog", it.window!!.decorView, "") }
            // nextStartedActivity takes the intent off the queue; null ends the walk.
            intent = shadowOf(activity).nextStartedActivity
        }
        println("Screens written to ${output.absolutePath}")
    }

    private fun write(output: File, name: String, view: View, note: String) {
        val texts = visibleTexts(view)
        File(output, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        // Quality 100 has no effect on PNG, which is lossless.
        File(output, "$name.png").outputStream().use { screenshot(view).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $name$note: ${texts.joinToString(" | ")}")
    }

    private fun screenshot(view: View): Bitmap =
        Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
}

/** The texts of the views that are shown under [view], in order (the start command writes them; tests look in them). */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    // Buttons and edit fields are TextViews too, so their texts are listed; blank texts are
    // dropped.
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
