package com.elletra.app.feature.station

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.charging.session.OngoingChargingSessionReference
import app.charging.station.Availability
import app.charging.station.SessionEndReason
import app.charging.station.StationDetails
import app.charging.station.StatusConnector
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.connector.selection.ConnectorTypeSelectionViewModel
import com.elletra.app.feature.session.OngoingChargingSessionViewModel
import com.elletra.app.feature.start.StartChargingSessionViewModel
import com.elletra.app.feature.start.StartChargingFragment
import com.elletra.app.feature.start.camera.ConnectorCameraScannerActivity
import com.elletra.app.feature.start.nearby.NearbyStationsViewModel
import com.elletra.app.feature.station.details.StationDetailsActivity
import com.elletra.app.feature.station.details.StationDetailsViewModel
import com.elletra.app.feature.station.details.startStationDetailsActivity
import com.elletra.app.feature.station.favourite.FavouriteStationsViewModel
import com.elletra.app.feature.station.reporting.StationReportingViewModel
import com.elletra.app.feature.station.review.StationReviewViewModel
import com.elletra.app.location.LocationTracker
import com.elletra.app.visibleTexts
import com.elletra.payment.adyen.AdyenAddPaymentParameters
import com.elletra.payment.adyen.AdyenRepository
import com.google.android.gms.location.LocationResult
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.xitaso.elletra.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * The view models of the station, start and session screens as the screens create them, on the Koin graph that the
 * program's start builds, its backend setting pointed at a stand-in that the test holds.
 */
@RunWith(RobolectricTestRunner::class)
class StationScreensViewModelsTest : StandInAppTest() {

    @Test
    fun reportNeedsAReasonThenReachesTheBackend() {
        signUp("rita@example.com")
        val report = StationReportingViewModel()
        report.submitReport(1001)
        assertTrue(report.events.settled() is Failure<*>)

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

        val details = StationDetailsViewModel()
        details.loadStationById(1002)
        assertEquals(0f, details.discount.await())

        review.rating.value = 3.6f
        review.comment.value = "Quick"
        review.submitRating(1002)
        assertEquals(EmptySuccess, review.submitResult.await { it == EmptySuccess })
        val sent = server.reviews.single()
        assertEquals(1002L, (sent["stationId"] as Number).toLong())
        assertEquals(4, (sent["rating"] as Number).toInt())
        // The station's rating is now that of its one review.
        details.loadStationById(1002)
        assertEquals(4f, details.discount.await { it == 4f })
    }

    @Test
    fun detailsTurnTheFavouriteOnAndOffAsTheListShowsAndUploadAPicture() {
        signUp("fred@example.com")
        val details = StationDetailsViewModel()
        details.loadStationById(1003)
        assertEquals("Marienplatz", details.station.await()?.name)
        assertEquals(false, details.ldIsFavorite.await())
        details.onFavoriteButtonClick(get<Context>())
        assertEquals(true, details.ldIsFavorite.await { it == true })

        val favourites = FavouriteStationsViewModel()
        favourites.loadInitialData()
        assertEquals(listOf(1003L), favourites.favouriteStations.await { !it.isNullOrEmpty() }?.map { it.stationId })

        details.onFavoriteButtonClick(get<Context>())
        assertEquals(false, details.ldIsFavorite.await { it == false })
        assertEquals(emptyList<Long>(),
            favourites.favouriteStations.awaitRefreshed({ FavouriteStationsViewModel().loadInitialData() }) { it?.isEmpty() == true }?.map { it.stationId })

        details.uploadStationPicture(File.createTempFile("station", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        assertEquals(EmptySuccess, details.pictureUploadStatus.await { it == EmptySuccess || it is Failure<*> })
        details.loadStationById(1003)
        assertEquals(1, details.labels.await { it?.size == 1 }?.size)
    }

    /** The station's details screen, opened as the app opens it. */
    private fun openStationDetails(stationId: Long): StationDetailsActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get().apply { startStationDetailsActivity(stationId) }
        return Robolectric.buildActivity(StationDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun theDetailsShowTheTariff() {
        signUp("tara@example.com")
        val details = openStationDetails(1001)
        val prices = details.findViewById<RecyclerView>(R.id.rvPriceComponents)!!
        waitFor { visibleTexts(prices).isNotEmpty() }
        assertEquals(listOf("€0.39/kWh"), visibleTexts(prices))
    }

    @Test
    fun theRatingsShowABarPerStarAfterAReload() {
        signUp("rob@example.com")
        val details = openStationDetails(1001)
        val bars = details.findViewById<ViewGroup>(R.id.ratingBars)!!
        waitFor { bars.childCount > 0 }
        // The station is loaded again, as the screen does once a session from its history is stopped.
        val model = ViewModelProvider(details.supportFragmentManager.fragments.single())[StationDetailsViewModel::class.java]
        var loads = 0
        model.ldChargingStation.observeForever { loads++ }
        model.loadStationById(1001)
        waitFor { loads == 2 }
        assertEquals(5, bars.childCount)
    }

    @Test
    fun aConnectorThatNoStoredStationHoldsLeavesTheLoadWithoutACrash() {
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            val start = StartChargingSessionViewModel()
            start.loadData(9999)
            start.loading.await { it == false }
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun nearbyStationsAreThoseAroundTheLocationClosestFirst() {
        signUp("nina@example.com")
        // The stored station filter waits for the connector types, which the map tab's filter panel loads.
        ConnectorTypeSelectionViewModel().loadInitialData()
        val nearby = NearbyStationsViewModel()
        val here = Location("test").apply { latitude = 48.3690; longitude = 10.8950 }
        // The device's own location answers may come too, and the last one counts: the test's location is given again.
        val stations = (nearby.nearbyStations.awaitRefreshed({
            get<LocationTracker>().callback.onLocationResult(LocationResult.create(listOf(here)))
        }) { (it as? Value<List<StationDetails>>)?.value?.isNotEmpty() == true } as Value).value
        assertEquals(listOf(1001L, 1002L), stations.map { it.stationId })
    }

    @Test
    fun scannedCodesAreEachAnsweredWithTheBeepOn() {
        signUp("sam@example.com")
        // Robolectric's player is told what the beep's sound holds, as the device's reads it from the file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val screen = Robolectric.buildActivity(ConnectorCameraScannerActivity::class.java).setup().get()
        // As the camera library hands over a decoded QR code; each one beeps.
        fun scan(code: String) = screen.fragment.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))

        // A connector's EVSE ID opens the start screen for its connector.
        scan("https://example.com/charge?evse=DE*ELT*E2003")
        var started: Intent? = null
        waitFor { shadowOf(screen).nextStartedActivity?.also { started = it } != null }
        assertEquals(2003L, started?.getParcelableExtra<StartChargingFragment.Params>("ParcelableThingy")?.connectorId)

        // A second code, no EVSE ID, is answered too: a message says so.
        scan("no code")
        val invalid = screen.getString(R.string.error_invalid_scanned_qr_code)
        waitFor { invalid in visibleTexts(screen.window.decorView) }
        assertTrue(visibleTexts(screen.window.decorView).toString(), invalid in visibleTexts(screen.window.decorView))
    }

    @Test
    fun chargingStartsOnlyWithAPaymentMethodAndStops() {
        signUp("carl@example.com")
        val start = StartChargingSessionViewModel()
        start.loadData(2001)
        start.loadState.settled()
        start.remoteStartSupported.await { it == true }
        // The stand-in answers payments unpaid, so no payment method is there to start with.
        start.startChargingSession()
        assertEquals(true, start.sessionSelectionRequired.value)

        server.paymentsApproved = true
        runBlocking {
            get<AdyenRepository>().addPayment(AdyenAddPaymentParameters("""{"type":"scheme"}""", "app://x"))
        }
        // The screen opened again: a refresh that the first one started before the card was added could answer last
        // with no method, and the shared list keeps the last answer.
        val started = StartChargingSessionViewModel()
        started.loadData(2001)
        started.loadState.settled()
        assertNotNull(started.selectedSession.await { it != null })
        started.startChargingSession()
        val session = (started.startResult.settled() as Value<OngoingChargingSessionReference>).value
        assertTrue(session.isStoppable)
        // The details show the connector's live status.
        val details = StationDetailsViewModel()
        details.loadStationById(1001)
        val connector = details.displayElements.await()?.single { it.id == 2001L } as StatusConnector
        assertEquals(Availability.OCCUPIED, connector.availability)

        val ongoing = OngoingChargingSessionViewModel()
        ongoing.bindSession(session)
        assertEquals(true, ongoing.chargingLive.value)
        ongoing.stopCharging(session)
        assertEquals(EmptySuccess, ongoing.dismissEvents.await { it == EmptySuccess || it is Failure<*> })
        assertEquals(true, ongoing.stoppingLive.await { it == true })
    }
}
