/*
 * Adds a StationService companion factory that builds a SelravelChargingStationRepository from the
 * OAuth client and combines it with the database mapper, preferences service and live status
 * cache.
 */
package app.poi.station

import app.coroutine.SelravelChargingStationRepository
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.station.ChargingStationInterface
import com.elletra.selravel.repository.station.ChargingStationMapInterface
import com.elletra.poi.database.mapper.StationMapper
import com.elletra.preferences.PreferencesService

fun StationService.Companion.usingSelravelAndCache(
        selravelClient: SelravelOAuthClient,
        stationDetailsDao: StationMapper,
        chargePreferencesService: PreferencesService,
        liveStatusCache: LiveStatusCache
): StationService {
    // getSelravelClient is called once for each interface, yielding one wrapped service for map
    // previews and one for station and connector lookups.
    val chargingStationRepository = SelravelChargingStationRepository(
            selravelClient.getSelravelClient().createService(ChargingStationMapInterface::class),
            selravelClient.getSelravelClient().createService(ChargingStationInterface::class)
    )
    // Arguments are passed positionally, so their order must match the StationService constructor.
    return StationService(chargingStationRepository, stationDetailsDao, chargePreferencesService, liveStatusCache)
}
