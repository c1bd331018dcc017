package com.elletra.app.base

import com.elletra.app.feature.tariff.description.CarImageBinder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for CarImageBinder. Its one dependency is resolved from the scope by its
 * constructor type.
 */
object HandlerFactory : (Scope, DefinitionParameters) -> CarImageBinder {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CarImageBinder =
        CarImageBinder(scope.get())
}
