package com.elletra.app.feature.start.camera

import app.charging.station.EvseId
import app.poi.station.StationService
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.elletra.app.livedata.TypedResource
import com.elletra.utils.EntityNotFoundException
import org.koin.core.inject
import org.threeten.bp.j_2
import java.io.IOException

class ConnectorCameraScannerViewModel : BaseViewModel() {

    private val scanService: StationService by inject()

    val stationIdResult = TypedResource<Long>()

    val scanResult = TypedResource<EvseId>()

    // Debounce: ignore the same code scanned again within a short time
    private var lastScanTime: j_2 = j_2.c_3
    private var lastScannedText: String? = null

    fun onQrCodeScanned(scannedText: String) {
        // True while the previous scan is less than 5 units old, so an identical code read again
        // within that window is dropped.
        val timeSinceLastScan = j_2.A().x(lastScanTime.N(5))
        val isSameTextAsBefore = scannedText == lastScannedText
        // A different text is always processed, however soon it follows; the timestamp and text
        // are only updated when a scan gets through.
        if (isSameTextAsBefore && timeSinceLastScan) {
            return
        } else {
            lastScanTime = j_2.A()
            lastScannedText = scannedText
        }
        try {
            analytics.logMessage("Scanned QR Code: '$scannedText'")
            // The parse throws IllegalArgumentException for text that is not a valid EVSE ID,
            // which the catch below turns into a Failure.
            val evseId = EvseId.parser.parse(scannedText)
            scanResult.post(Value(evseId))
            analytics.logEvent(AnalyticsEvent.QrCodeScannedValid())
            onEvseIDFound(evseId)
        } catch (ex: IllegalArgumentException) {
            analytics.logError("Invalid QR Code scanned", ex)
            scanResult.post(Failure())
        }
    }

    private fun onEvseIDFound(evseId: EvseId) {
        // On failure the retry action runs the whole lookup again for the same EVSE ID.
        launchRetriableIo(
                work = {
                    try {
                        val chargingPoint = scanService.getStatusConnector(evseId)
                        // Post the ID of the charging point
                        stationIdResult.post(Value(chargingPoint.d().id))
                    } catch (ex: IOException) {
                        // Only a missing entity is logged to analytics, but every IOException
                        // still posts a Failure so the screen shows an error.
                        if (ex is EntityNotFoundException) {
                            analytics.logError(
                                    "Failure to find connector/station based on " +
                                            "evseID ${evseId.stringValue}", ex
                            )
                        }
                        stationIdResult.post(Failure(repository.formatException(ex).toString()))
                    }
                },
                onRetry = {
                    onEvseIDFound(evseId)
                }
        )
    }
}
