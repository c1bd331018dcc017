/*
 * Koin definition for CurrencyFormatter, built from a single dependency that the scope resolves by
 * its constructor type.
 */
package com.elletra.app.base

import com.elletra.app.feature.tariff.description.CurrencyFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PricingFactory : (Scope, DefinitionParameters) -> CurrencyFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CurrencyFormatter =
        CurrencyFormatter(scope.get())
}
