/*
 * Builds the StationImageService for Koin from the OAuth Selravel client and a ByteArrayEncoder.
 * Where Base64Encoder is the bound encoder, byte data handed to the service becomes single-line
 * Base64 text.
 */
package com.elletra.app.base

import app.poi.station.StationImageService
import app.poi.station.usingSelravel
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.utils.ByteArrayEncoder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncDefinition : (Scope, DefinitionParameters) -> StationImageService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StationImageService =
        StationImageService.usingSelravel(scope.get<SelravelOAuthClient>(), scope.get<ByteArrayEncoder>())
}
