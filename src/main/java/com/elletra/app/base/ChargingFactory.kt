/*
 * Koin definition that builds a DefaultConnectorFormatter, resolving both constructor arguments
 * from the scope by the type at each position.
 */
package com.elletra.app.base

import com.elletra.app.feature.tariff.description.DefaultConnectorFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChargingFactory : (Scope, DefinitionParameters) -> DefaultConnectorFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DefaultConnectorFormatter =
        DefaultConnectorFormatter(scope.get(), scope.get())
}
