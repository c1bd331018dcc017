/*
 * Checks a station link in two steps. First the package manager's resolution shows that the
 * manifest routes the URL to DeepLinkActivity. Then running that activity shows that it finishes
 * at once and forwards to MainActivity with the link kept.
 */
package com.elletra.app.deeplink

import android.content.Intent
import android.net.Uri
import com.airbnb.deeplinkdispatch.DeepLink
import com.elletra.app.feature.MainActivity
import com.elletra.app.feature.StandInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The station link: the manifest hands it to DeepLinkActivity, which opens the main screen on the station. */
@RunWith(RobolectricTestRunner::class)
class StationLinkTest : StandInAppTest() {

    @Test
    fun theStationLinkOpensTheMainScreenWithTheStation() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.evcharging.example/map?station=4711"))
        // resolveActivity reads the manifest's intent filters, so a changed scheme, host or path
        // there makes this name null and fails the check.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(DeepLinkActivity::class.java.name, resolved?.activityInfo?.name)

        // setup() runs create, start and resume, so the forwarding has already happened when get()
        // returns.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        assertTrue(activity.isFinishing)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The main screen tells a link from a plain start by this extra and reads the station from
        // the forwarded URI; 4711 has to come through as the query value.
        assertTrue(started.getBooleanExtra(DeepLink.IS_DEEP_LINK, false))
        assertEquals("4711", started.data?.getQueryParameter("station"))
    }
}
