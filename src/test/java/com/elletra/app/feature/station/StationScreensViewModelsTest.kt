package com.elletra.app.feature.station

import android.os.Looper
import androidx.lifecycle.LiveData
import app.charging.session.OngoingChargingSessionReference
import app.charging.station.SessionEndReason
import app.favourite.FavouriteStationsService
import com.elletra.analytics.RecordingCrashlytics
import com.elletra.analytics.RecordingFirebaseAnalytics
import com.elletra.analytics.RecordingFlurryAgent
import com.elletra.analytics.RecordingFlurryBuilder
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.elletra.app.feature.session.OngoingChargingSessionViewModel
import com.elletra.app.feature.start.StartChargingSessionViewModel
import com.elletra.app.feature.start.camera.ConnectorCameraScannerViewModel
import com.elletra.app.feature.station.favourite.FavouriteStationsViewModel
import com.elletra.app.feature.station.reporting.StationReportingViewModel
import com.elletra.app.feature.station.review.StationReviewViewModel
import com.elletra.payment.adyen.AdyenAddPaymentParameters
import com.elletra.payment.adyen.AdyenRepository
import com.elletra.selravel.standin.SelravelStandInServer
import h.d.authentication.AuthenticationService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The view models of the station, start and session screens as the screens create them, on the Koin graph that the
 * program's start builds, its backend setting pointed at a stand-in that the test holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingFirebaseAnalytics::class, RecordingCrashlytics::class, RecordingFlurryAgent::class,
    RecordingFlurryBuilder::class])
class StationScreensViewModelsTest {

    companion object {
        private val server = SelravelStandInServer()

        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            server.start()
            System.setProperty("elletra.backend", server.url)
        }

        @AfterClass
        @JvmStatic
        fun reset() {
            System.clearProperty("elletra.backend")
            server.stop()
        }
    }

    private val koin get() = KoinContextHandler.get()

    @After
    fun stop() = stopKoin()

    private fun signUp(email: String) = runBlocking {
        koin.get<AuthenticationService>().register(email, "Secret123", email, false, true)
    }

    private fun <T> LiveData<T>.await(done: (T?) -> Boolean = { it is Value<*> || it is Failure<*> }): T? {
        val observer = androidx.lifecycle.Observer<T> { }
        observeForever(observer)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(value)) return value.also { removeObserver(observer) }
            Thread.sleep(10)
        }
        removeObserver(observer)
        return value
    }

    @Test
    fun reportNeedsAReasonThenReachesTheBackend() {
        signUp("rita@example.com")
        val report = StationReportingViewModel()
        report.submitReport(1001)
        assertTrue(report.events.await() is Failure<*>)

        report.selectReason(SessionEndReason.SESSION_BROKEN)
        report.note.value = "Display dark"
        report.submitReport(1001)
        assertEquals(EmptySuccess, report.events.await { it == EmptySuccess })
        val sent = server.issues.single()
        assertEquals(1001L, (sent["stationId"] as Number).toLong())
        assertEquals("Display dark", sent["comment"])
    }

    @Test
    fun ratingNeedsAStarThenReachesTheBackend() {
        signUp("ralf@example.com")
        val review = StationReviewViewModel()
        review.submitRating(1002)
        assertEquals(true, review.canSubmit.await { it == true })

        review.rating.value = 3.6f
        review.comment.value = "Quick"
        review.submitRating(1002)
        assertEquals(EmptySuccess, review.submitResult.await { it == EmptySuccess })
        val sent = server.reviews.single()
        assertEquals(1002L, (sent["stationId"] as Number).toLong())
        assertEquals(4, (sent["rating"] as Number).toInt())
    }

    @Test
    fun favouritesAreListed() {
        signUp("fred@example.com")
        runBlocking { koin.get<FavouriteStationsService>().addStationToFavourite(1003) }
        val favourites = FavouriteStationsViewModel()
        favourites.loadInitialData()
        assertEquals(listOf(1003L), favourites.favouriteStations.await { !it.isNullOrEmpty() }?.map { it.stationId })
    }

    @Test
    fun scannedEvseIdFindsItsConnectorAndAnUnknownOneIsRefused() {
        signUp("sam@example.com")
        val scanner = ConnectorCameraScannerViewModel()
        scanner.onQrCodeScanned("https://example.com/charge?evse=DE*ELT*E2003")
        assertEquals(2003L, scanner.stationIdResult.await().let { (it as? Value<Long>)?.value ?: (it as? Failure<*>)?.message })

        scanner.onQrCodeScanned("DE*ELT*E9999")
        assertTrue(scanner.stationIdResult.await { it is Failure<*> } is Failure<*>)

        scanner.onQrCodeScanned("no code")
        assertTrue(scanner.scanResult.await { it is Failure<*> } is Failure<*>)
    }

    @Test
    fun chargingStartsOnlyWithAPaymentMethodAndStops() {
        signUp("carl@example.com")
        val start = StartChargingSessionViewModel()
        start.loadData(2001)
        start.loadState.await()
        start.remoteStartSupported.await { it == true }
        // The stand-in answers payments unpaid, so no payment method is there to start with.
        start.startChargingSession()
        assertEquals(true, start.sessionSelectionRequired.value)

        server.paymentsApproved = true
        runBlocking {
            koin.get<AdyenRepository>().addPayment(AdyenAddPaymentParameters("""{"type":"scheme"}""", "app://x"))
        }
        start.loadData(2001)
        start.selectedSession.await { it != null }
        start.startChargingSession()
        val session = (start.startResult.await() as Value<OngoingChargingSessionReference>).value
        assertTrue(session.isStoppable)

        val ongoing = OngoingChargingSessionViewModel()
        ongoing.bindSession(session)
        assertEquals(true, ongoing.chargingLive.value)
        ongoing.stopCharging(session)
        assertEquals(EmptySuccess, ongoing.dismissEvents.await { it == EmptySuccess || it is Failure<*> })
        assertEquals(true, ongoing.stoppingLive.await { it == true })
    }
}
