package app.session.selravel

import charging.session.ChargingSessionService
import com.elletra.selravel.SelravelClient
import com.elletra.sessions.StationHistoryService

/**
 * Factory on the companion that returns the Selravel-backed service, so callers depend only on the
 * interface.
 */
fun ChargingSessionService.Companion.usingSelravel(
    selravelClient: SelravelClient,
    stationHistoryService: StationHistoryService
): ChargingSessionService {
    return SelravelChargingSessionService(selravelClient, stationHistoryService)
}
