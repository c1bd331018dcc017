package com.elletra.app.feature.keys

import android.content.Intent
import android.view.View
import app.model.ChargingKey
import app.model.EvcoIdInstance
import com.elletra.app.assertUsable
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.keys.add.AddChargingKeyViewModel
import com.elletra.app.feature.keys.add.ScanChargingKeyViewModel
import com.elletra.app.feature.keys.details.ChargingKeyDetailsContainerActivity
import com.elletra.app.feature.keys.details.ChargingKeyDetailsViewModel
import com.elletra.app.open
import com.elletra.app.shownList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Charging keys through the view models as the key screens create them. */
@RunWith(RobolectricTestRunner::class)
class ChargingKeysTest : StandInAppTest() {

    @Test
    fun keyAddedByHandThenByTagId() {
        // Each card pairs a tag id with an EVCO id and a check part; the scan below must produce
        // "0AFF10".
        server.addRfidCard("04A1B2C3", "DEELTC0000001", "7")
        server.addRfidCard("0AFF10", "DEELTC0000002", "3")
        signUp("kim@example.com")

        val manual = AddChargingKeyViewModel()
        manual.addChargingKey(EvcoIdInstance("DEELTC0000009", "1"))
        // "DEELTC0000009" is not among the registered cards, so the server refuses it.
        assertTrue(manual.result.settled() is Failure<*>)
        // The same view model is reused after the failure; a registered id and check part succeed.
        manual.addChargingKey(EvcoIdInstance("DEELTC0000001", "7"))
        assertEquals(EmptySuccess, manual.result.settled())

        // The reader hands the tag's id to the scan callback; the key it names is added once confirmed.
        val scan = ScanChargingKeyViewModel()
        // -1 is the byte 0xFF, so these three bytes spell the tag id "0AFF10" registered for the
        // second card.
        scan.onRfidScanned(byteArrayOf(0x0A, -1, 0x10))
        val scanned = scan.evcoIdLiveData.settled() as Value<EvcoIdInstance>
        // The shown EVCO id is the base id followed by the check part: "DEELTC0000002" with "3"
        // gives "DEELTC00000023".
        assertEquals("DEELTC00000023", scanned.value.evcoId)
        // Confirming the scanned instance is what adds the key; the scan alone adds nothing.
        scan.setEvcoIdInstance(scanned.value)
        assertEquals(EmptySuccess, scan.result.settled())

        val list = ChargingKeyListViewModel().apply { loadInitialData() }
        val keys = list.keys.await { it?.size == 2 }!!
        // Both keys come back activated, the one added by hand listed first.
        assertEquals(listOf("DEELTC00000017", "DEELTC00000023"), keys.map { it.evcoId })
        assertTrue(keys.all { it.status == ChargingKey.Status.ACTIVATED })
        // The keys' screen lists both, its buttons below them.
        val listed = open { startKeysActivity() }
        // The list is counted by its child views, so this waits for the screen to lay out both
        // rows.
        waitFor { shownList(listed.window.decorView)?.childCount == 2 }
        assertEquals(2, shownList(listed.window.decorView)!!.childCount)
        assertUsable(listed.window.decorView)

        // The key's details screen locks it, unlocks it and renames it.
        val details = ChargingKeyDetailsViewModel().apply { loadInitialData() }
        // keys[0] is the key added by hand, "DEELTC00000017".
        details.selectKey(keys[0].id)
        assertEquals(true, details.activatedState.await { it == true })
        details.requestLocking()
        assertEquals(false, details.activatedState.await { it == false })
        // Locking on the details screen must also reach the separately created list view model.
        assertEquals(ChargingKey.Status.LOCKED, list.keys.await { it?.first()?.status == ChargingKey.Status.LOCKED }!!.first().status)
        // A name being typed stays while the key list updates.
        details.editedKeyName.value = "Car key"
        details.requestUnlocking()
        assertEquals(true, details.activatedState.await { it == true })
        // Unlocking reloads the key, yet the unsaved name must survive that refresh.
        assertEquals("Car key", details.editedKeyName.value)
        details.onConfirmClick()
        assertEquals(EmptySuccess, details.resultEvents.settled())
        assertEquals("Car key", details.keyName.await { it == "Car key" })

        // The details screen's EVCO-ID line shows the key's EVCO id.
        val opened = Intent(RuntimeEnvironment.getApplication(), ChargingKeyDetailsContainerActivity::class.java)
            .putExtra("key_id", keys[0].id)
        val screen = Robolectric.buildActivity(ChargingKeyDetailsContainerActivity::class.java, opened).setup().get()
        val lines = ArrayList<View>()
        // The list is not cleared between attempts, but the wait stops at the first attempt that
        // finds any view, so a single match means one line.
        waitFor { screen.window.decorView.findViewsWithText(lines, "EVCO-ID: DEELTC00000017", View.FIND_VIEWS_WITH_TEXT); lines.isNotEmpty() }
        assertEquals(1, lines.size)
    }
}
