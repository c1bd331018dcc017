package com.elletra.app.base

import com.elletra.app.feature.tariff.description.EmptyState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an EmptyState with no arguments. The scope and parameters are never
 * used.
 */
object EmptyStateFactory : (Scope, DefinitionParameters) -> EmptyState {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): EmptyState = EmptyState()
}
