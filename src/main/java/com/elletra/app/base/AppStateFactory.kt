package com.elletra.app.base

import com.elletra.app.feature.tariff.description.EnergyFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for EnergyFormatter. Both positional arguments are resolved by the type expected
 * at each position.
 */
object AppStateFactory : (Scope, DefinitionParameters) -> EnergyFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): EnergyFormatter =
        EnergyFormatter(scope.get(), scope.get())
}
