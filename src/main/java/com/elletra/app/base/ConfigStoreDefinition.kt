/*
 * Koin definition that returns a PasswordResettingService from its createPasswordResettingService
 * factory, passing one dependency resolved from the scope by type; the definition parameters are
 * ignored.
 */
package com.elletra.app.base

import com.elletra.authentication.PasswordResettingService
import com.elletra.authentication.createPasswordResettingService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigStoreDefinition : (Scope, DefinitionParameters) -> PasswordResettingService {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PasswordResettingService =
        PasswordResettingService.createPasswordResettingService(scope.get())
}
