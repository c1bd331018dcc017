/*
 * Verifies how NavigationChooser builds an intent that navigates to a coordinate. It looks up the
 * apps that handle each navigation link and wraps them in a system chooser. When no app handles
 * any link, it falls back to a store page. The install helper registers fake VIEW resolutions with
 * Robolectric's shadow package manager, so each test controls which apps appear to exist.
 */
package com.elletra.utils.android

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.elletra.utils.android.navigation.NavigationChooser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationChooserTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * These are the two links for 52.5, 13.4. They must equal the intents NavigationChooser
     * queries with, or the registered resolutions would not be matched.
     */
    private val waze = "waze://?ll=52.5,13.4&navigate=yes"
    private val google = "google.navigation:q=52.5,13.4"

    /**
     * Registers one resolution per link for the package, so one app can be made to answer several
     * links.
     */
    private fun install(packageName: String, vararg uris: String) {
        for (uri in uris) {
            val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "Main" } }
            shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info)
        }
    }

    @Test
    fun choosesAmongTheAppsThatNavigateToThePoint() {
        install("com.waze", waze)
        install("com.google.android.apps.maps", google)
        // An app that takes both links is listed once, with the link of the first provider (Waze).
        install("org.osmand", waze, google)

        val chooser = NavigationChooser(context, "Navigate").createChooserIntent(52.5, 13.4)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Navigate", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val first = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { it as Intent }
        // The order is the apps of the first link in registration order, then apps reachable only
        // by the second link. Each intent carries its app's package, so the chooser entry opens
        // that app directly.
        assertEquals(
            listOf("com.waze" to waze, "org.osmand" to waze, "com.google.android.apps.maps" to google),
            (listOf(first) + others).map { it.`package` to it.dataString }
        )
        assertEquals(Intent.ACTION_VIEW, first.action)
    }

    @Test
    fun withoutANavigationAppItOffersWazeInTheStore() {
        // No resolutions are registered here, so the result is a plain VIEW intent to a store
        // listing rather than a chooser.
        val intent = NavigationChooser(context, "Navigate").createChooserIntent(52.5, 13.4)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.waze", intent.dataString)
    }
}
