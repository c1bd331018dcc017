package com.elletra.app.base

import com.elletra.app.feature.tariff.description.LocationFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for LocationFormatter. Its two dependencies are resolved by the type at each
 * position.
 */
object LocationFactory : (Scope, DefinitionParameters) -> LocationFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LocationFormatter =
        LocationFormatter(scope.get(), scope.get())
}
