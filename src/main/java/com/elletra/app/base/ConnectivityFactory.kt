package com.elletra.app.base

import com.elletra.app.feature.tariff.description.ConnectivityDescriber
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Internal Koin definition for ConnectivityDescriber. It is visible only inside this module, and
 * its context is resolved from the scope.
 */
internal object ConnectivityFactory : (Scope, DefinitionParameters) -> ConnectivityDescriber {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ConnectivityDescriber =
        ConnectivityDescriber(context = scope.get())
}
