package com.elletra.app.base

import com.elletra.app.feature.tariff.description.StatusFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for StatusFormatter. Both positional arguments are resolved by the type expected
 * at each position.
 */
object AppStateFactory : (Scope, DefinitionParameters) -> StatusFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): StatusFormatter =
        StatusFormatter(scope.get(), scope.get())
}
