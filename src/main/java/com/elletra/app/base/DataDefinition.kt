/*
 * Builds the FavouriteStationsService for Koin from the OAuth Selravel client and the
 * StationService, both resolved from the scope. Parameters are unused, and resolution fails unless
 * both dependencies are registered.
 */
package com.elletra.app.base

import app.favourite.FavouriteStationsService
import app.favourite.selravel.usingSelravel
import app.poi.station.StationService
import com.elletra.selravel.SelravelOAuthClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DataDefinition : (Scope, DefinitionParameters) -> FavouriteStationsService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavouriteStationsService {
        val selravel: SelravelOAuthClient = scope.get()
        val stations: StationService = scope.get()
        return FavouriteStationsService.usingSelravel(selravel, stations)
    }
}
