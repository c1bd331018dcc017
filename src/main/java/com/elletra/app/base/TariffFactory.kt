package com.elletra.app.base

import com.elletra.app.feature.tariff.description.SubscriptionFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for SubscriptionFormatter. Its four named dependencies are resolved by type, so every
 * one of them needs a registered definition.
 */
object TariffFactory : (Scope, DefinitionParameters) -> SubscriptionFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SubscriptionFormatter =
        SubscriptionFormatter(
            context = scope.get(), localeProvider = scope.get(), costDisplayer = scope.get(),
            dateTimeDisplayer = scope.get()
        )
}
