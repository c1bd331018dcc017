package com.elletra.app.base

import com.elletra.app.feature.tariff.description.IconLoaderHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for IconLoaderHandler. Its one dependency is resolved from the scope by its
 * constructor type.
 */
object HandlerFactory : (Scope, DefinitionParameters) -> IconLoaderHandler {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): IconLoaderHandler =
        IconLoaderHandler(scope.get())
}
