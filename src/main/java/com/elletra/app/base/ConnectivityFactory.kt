package com.elletra.app.base

import com.elletra.app.feature.tariff.description.OpeningHoursFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Internal Koin definition for OpeningHoursFormatter. It is visible only inside this module, and
 * its context is resolved from the scope.
 */
internal object ConnectivityFactory : (Scope, DefinitionParameters) -> OpeningHoursFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): OpeningHoursFormatter =
        OpeningHoursFormatter(context = scope.get())
}
