/*
 * Koin definition that creates a new DefaultLocaleProvider with no dependencies; the scope and
 * parameters are not used.
 */
package com.elletra.app.base

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DefaultInstanceFactory : (Scope, DefinitionParameters) -> DefaultLocaleProvider {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DefaultLocaleProvider =
        DefaultLocaleProvider()
}
