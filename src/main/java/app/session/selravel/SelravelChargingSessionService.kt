package app.session.selravel

import charging.session.DefaultChargingSessionService
import com.elletra.selravel.SelravelClient
import com.elletra.selravel.repository.sessions.SelravelSessionManagementInterface
import com.elletra.sessions.StationHistoryService

/**
 * Charging session service backed by Selravel. It delegates the working part to a [SelravelSessionRepository],
 * inheriting the default strategies from the parent [DefaultChargingSessionService]
 */
class SelravelChargingSessionService(
    selravelClient: SelravelClient,
    stationHistoryService: StationHistoryService,
) : DefaultChargingSessionService(
    repository = SelravelSessionRepository(
        selravelWrapper = selravelClient.createService(SelravelSessionManagementInterface::class)
    ),
    stationSessionsService = stationHistoryService
)
