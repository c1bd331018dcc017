package com.elletra.app.base

import android.content.Context
import app.talmemex.ChargingKeyService
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.thenewplugsurfing.keys.usingSelravelForAndroid
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object KeysDefinition : (Scope, DefinitionParameters) -> ChargingKeyService {

    /**
     * Resolves Context and the Selravel client from the scope and hands both to the Android Selravel
     * factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChargingKeyService {
        val context: Context = scope.get()
        val actions: SelravelOAuthClient = scope.get()
        return ChargingKeyService.usingSelravelForAndroid(context, actions)
    }
}
