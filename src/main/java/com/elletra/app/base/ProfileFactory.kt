/*
 * Koin definition for DefaultDateFormatter; its single constructor argument is looked up in the
 * scope by type, and parameters are ignored.
 */
package com.elletra.app.base

import com.elletra.app.feature.tariff.description.DefaultDateFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileFactory : (Scope, DefinitionParameters) -> DefaultDateFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DefaultDateFormatter =
        DefaultDateFormatter(scope.get())
}
