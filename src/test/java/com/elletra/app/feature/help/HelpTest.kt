package com.elletra.app.feature.help

import android.app.Activity
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.visibleTexts
import com.mikepenz.aboutlibraries.ui.LibsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Help: the app feedback and the third-party notices, through the view model as the help screen creates it. */
@RunWith(RobolectricTestRunner::class)
class HelpTest : StandInAppTest() {

    @Test
    fun feedbackSent() {
        signUp("bo@example.com")
        HelpViewModel().submitFeedback("The map is great")
        waitFor { server.feedback.isNotEmpty() }
        assertEquals("bo@example.com", server.feedback.single()["user"])
    }

    @Test
    fun thirdPartyNoticesOpen() {
        // A bare activity is the host. The notices screen is only recorded as started, so it is
        // built from that intent below.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        HelpViewModel().actions.showThirdPartyNotices(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(LibsActivity::class.java.name, started.component!!.className)
        val notices = Robolectric.buildActivity(LibsActivity::class.java, started).setup().get()
        // The library lists the libraries that the merged resources describe once a background task has read them
        // (the header needs aboutShowIcon, which the app leaves off).
        waitFor { "AboutLibraries" in visibleTexts(notices.window.decorView) }
        // The screen keeps running once the list has been read; it does not close itself.
        assertFalse(notices.isFinishing)
        assertTrue(visibleTexts(notices.window.decorView).toString(), "AboutLibraries" in visibleTexts(notices.window.decorView))
    }
}
