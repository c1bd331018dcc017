/*
 * Signs a user up and charges twice, then checks the result in three places. The history view
 * model pairs each session with its station. The history and bills screens each list two rows.
 * Opening a bill's PDF saves it under the bill's name in the app's Downloads folder, while a name
 * with a parent-directory step ends in a Failure. The charges come before any view model is made,
 * so that each one loads both sessions.
 */
package com.elletra.app.feature.sessions

import android.content.Context
import android.os.Environment
import app.payment.Bill
import com.elletra.app.assertUsable
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.bills.UserBillsViewModel
import com.elletra.app.feature.bills.startUserBillsActivity
import com.elletra.app.open
import com.elletra.app.shownList
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The charging history: recent sessions with their stations, and the bills with their PDF download, listed on their screens. */
@RunWith(RobolectricTestRunner::class)
class ChargingHistoryTest : StandInAppTest() {

    @Test
    fun sessionInHistoryAndBillPdfSavedToDownloads() {
        signUp("lee@example.com")
        chargeOnce()
        chargeOnce()

        val history = ChargingSessionsHistoryViewModel().apply { loadInitialData() }
        val sessions = history.getSessions().await { it?.size == 2 }!!
        // Both charges are at station 1001; chargingStation is nullable, so a session whose
        // station was not matched would show null in the second list.
        assertEquals(listOf(1001L, 1001L), sessions.map { it.chargingSession.stationId })
        assertEquals(listOf(1001L, 1001L), sessions.map { it.chargingStation?.stationId })

        // Their screens show both, one row under the other.
        for (start in listOf<Context.() -> Unit>({ openChargingSessionHistoryActivity() }, { startUserBillsActivity() })) {
            val screen = open(start)
            waitFor { shownList(screen.window.decorView)?.childCount == 2 }
            assertEquals(2, shownList(screen.window.decorView)!!.childCount)
            assertUsable(screen.window.decorView)
        }

        val bills = UserBillsViewModel().apply { loadInitialData() }
        val bill: Bill = bills.bills.await { it?.size == 2 }!!.first()
        bills.onOpenBillPDFClick(bill)
        val saved = (bills.pdfResult.settled() as Value<File>).value
        // The expected file is the bill's name joined to getExternalFilesDir(DIRECTORY_DOWNLOADS),
        // so a name such as "bill.pdf" lands directly in that folder.
        assertEquals(File(get<Context>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), bill.name), saved)
        assertTrue(saved.readText().startsWith("%PDF"))

        // A bill name that leads out of the Downloads folder is refused, and nothing is written.
        bills.pdfResult.value = null
        // pdfResult was cleared just above, so the Value left from the first download cannot pass
        // as this click's result.
        bills.onOpenBillPDFClick(bill.copy(name = "../outside.pdf"))
        assertTrue(bills.pdfResult.settled() is Failure<*>)
        // The grandparent of saved is the folder that "../outside.pdf" would resolve to from
        // Downloads, so this is where an escaped file would appear.
        assertTrue(!File(saved.parentFile!!.parentFile, "outside.pdf").exists())
    }
}
