package com.elletra.app.base

import app.poi.station.LiveStatusCache
import app.poi.station.StationService
import app.poi.station.usingSelravelAndCache
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.poi.database.mapper.StationMapper
import com.elletra.preferences.PreferencesService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the StationService from the Selravel client, station mapper, preferences and live status
 * cache, all resolved from the same scope; each must be registered there, or resolution fails.
 */
object SyncServiceDefinition : (Scope, DefinitionParameters) -> StationService {
    override fun invoke(scope: Scope, params: DefinitionParameters): StationService = StationService.usingSelravelAndCache(
        selravelClient = scope.get<SelravelOAuthClient>(),
        stationDetailsDao = scope.get<StationMapper>(),
        chargePreferencesService = scope.get<PreferencesService>(),
        liveStatusCache = scope.get<LiveStatusCache>()
    )
}
