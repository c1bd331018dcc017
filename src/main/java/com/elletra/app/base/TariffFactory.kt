package com.elletra.app.base

import com.elletra.app.feature.formatter.ExtraFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for ExtraFormatter. Its four named dependencies are resolved by type, so every
 * one of them needs a registered definition.
 */
object TariffFactory : (Scope, DefinitionParameters) -> ExtraFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ExtraFormatter =
        ExtraFormatter(
            context = scope.get(), localeProvider = scope.get(), priceFormatter = scope.get(),
            dateFormatter = scope.get()
        )
}
