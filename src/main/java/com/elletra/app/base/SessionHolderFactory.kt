/*
 * Koin definition for DefaultAddressFormatter, created from one dependency that the scope resolves
 * by constructor type; definition parameters are unused.
 */
package com.elletra.app.base

import com.elletra.app.feature.tariff.description.DefaultAddressFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionHolderFactory : (Scope, DefinitionParameters) -> DefaultAddressFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DefaultAddressFormatter =
        DefaultAddressFormatter(scope.get())
}
