package com.elletra.app.feature.help

import com.elletra.app.feature.StandInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Help: the app feedback, through the view model as the help screen creates it. */
@RunWith(RobolectricTestRunner::class)
class HelpTest : StandInAppTest() {

    @Test
    fun feedbackSent() {
        signUp("bo@example.com")
        HelpViewModel().submitFeedback("The map is great")
        repeat(2000) { if (server.feedback.isEmpty()) Thread.sleep(10) }
        assertEquals("bo@example.com", server.feedback.single()["user"])
    }
}
