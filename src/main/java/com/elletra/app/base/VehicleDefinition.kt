package com.elletra.app.base

import android.content.Context
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.utils.ByteArrayEncoder
import com.elletra.vehicle.cached.VehicleRepository
import com.elletra.vehicle.usingSelravelForAndroid
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VehicleDefinition : (Scope, DefinitionParameters) -> VehicleRepository {

    /**
     * Resolves Context, the Selravel client and a ByteArrayEncoder; with Base64Encoder bound as the
     * encoder, byte data passed to the repository is turned into single-line Base64.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleRepository {
        val context: Context = scope.get()
        val actions: SelravelOAuthClient = scope.get()
        val imageService: ByteArrayEncoder = scope.get()
        return VehicleRepository.usingSelravelForAndroid(context, actions, imageService)
    }
}
