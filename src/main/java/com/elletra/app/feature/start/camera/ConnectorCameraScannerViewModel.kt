/*
 * Turns scanned QR text into an EVSE ID and then into a station ID. onQrCodeScanned drops quick
 * repeats, parses the text and posts the parse outcome to scanResult. A valid ID starts a
 * retriable IO fetch, whose station ID or formatted error is posted to stationIdResult.
 */
package com.elletra.app.feature.start.camera

import app.charging.station.EvseID
import app.poi.station.StationService
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.elletra.app.livedata.TypedResource
import com.elletra.utils.EntityNotFoundException
import org.koin.core.inject
import org.threeten.bp.OffsetDateTime
import java.io.IOException

class ConnectorCameraScannerViewModel : BaseViewModel() {

    private val scanService: StationService by inject()

    val stationIdResult = TypedResource<Long>()

    val scanResult = TypedResource<EvseID>()

    // Debounce: ignore the same code scanned again within a short time
    private var lastScanTime: OffsetDateTime = OffsetDateTime.MIN
    private var lastScannedText: String? = null

    /**
     * Example: text A is accepted at 0 s, A again at 3 s is ignored, and A at 6 s is accepted; a
     * different text is always accepted. An ignored repeat leaves lastScanTime unchanged, so the 5
     * s window counts from the last accepted scan.
     */
    fun onQrCodeScanned(scannedText: String) {
        val timeSinceLastScan = OffsetDateTime.now().isBefore(lastScanTime.plusSeconds(5))
        val isSameTextAsBefore = scannedText == lastScannedText
        if (isSameTextAsBefore && timeSinceLastScan) {
            return
        } else {
            lastScanTime = OffsetDateTime.now()
            lastScannedText = scannedText
        }
        try {
            analytics.logMessage("Scanned QR Code: '$scannedText'")
            // An IllegalArgumentException from parsing is reported as an invalid code by the catch
            // below.
            val evseId = EvseID.parse(scannedText)
            scanResult.postValue(Value(evseId))
            analytics.logEvent(AnalyticsEvent.QrCodeScannedValid())
            onEvseIDFound(evseId)
        } catch (ex: IllegalArgumentException) {
            analytics.logError("Invalid QR Code scanned", ex)
            scanResult.postValue(Failure())
        }
    }

    private fun onEvseIDFound(evseId: EvseID) {
        launchRetriableIo(
                work = {
                    try {
                        // Of the fetched result, only the id of its second part is used.
                        val chargingPoint = scanService.fetchConnectorAndStationByEvseID(evseId)
                        // Post the ID of the charging point
                        stationIdResult.postValue(Value(chargingPoint.second.id))
                    } catch (ex: IOException) {
                        // Only a not-found entity is logged to analytics, but every caught
                        // IOException posts a formatted Failure.
                        if (ex is EntityNotFoundException) {
                            analytics.logError(
                                    "Failure to find connector/station based on " +
                                            "evseID ${evseId.stringValue}", ex
                            )
                        }
                        stationIdResult.postValue(Failure(repository.formatException(ex).toString()))
                    }
                },
                onRetry = {
                    onEvseIDFound(evseId)
                }
        )
    }
}
