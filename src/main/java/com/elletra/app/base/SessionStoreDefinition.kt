/*
 * Koin definition returning a RfidChargingKeyServiceApi from its usingSelravel factory, passing
 * one dependency resolved from the scope by type; parameters are ignored.
 */
package com.elletra.app.base

import app.talmemex.RfidChargingKeyServiceApi
import app.talmemex.usingSelravel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionStoreDefinition : (Scope, DefinitionParameters) -> RfidChargingKeyServiceApi {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): RfidChargingKeyServiceApi =
        RfidChargingKeyServiceApi.usingSelravel(scope.get())
}
