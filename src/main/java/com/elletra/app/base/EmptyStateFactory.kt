package com.elletra.app.base

import com.elletra.app.feature.tariff.description.DistanceFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a DistanceFormatter with no arguments. The scope and parameters are never
 * used.
 */
object EmptyStateFactory : (Scope, DefinitionParameters) -> DistanceFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DistanceFormatter = DistanceFormatter()
}
