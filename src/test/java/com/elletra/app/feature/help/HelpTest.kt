package com.elletra.app.feature.help

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elletra.app.feature.StandInAppTest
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
        repeat(2000) { if (server.feedback.isEmpty()) Thread.sleep(10) }
        assertEquals("bo@example.com", server.feedback.single()["user"])
    }

    @Test
    fun thirdPartyNoticesOpen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        HelpViewModel().actions.showThirdPartyNotices(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(LibsActivity::class.java.name, started.component!!.className)
        val notices = Robolectric.buildActivity(LibsActivity::class.java, started).setup().get()
        // The library lists the libraries that the merged resources describe once a background task has read them
        // (the header needs aboutShowIcon, which the app leaves off).
        var tries = 0
        while ("AboutLibraries" !in texts(notices.window.decorView) && tries++ < 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(notices.isFinishing)
        assertTrue(texts(notices.window.decorView).toString(), "AboutLibraries" in texts(notices.window.decorView))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
