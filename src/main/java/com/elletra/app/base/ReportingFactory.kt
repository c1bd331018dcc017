package com.elletra.app.base

import com.elletra.app.feature.tariff.description.ErrorReporter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for ErrorReporter. Four positional dependencies are resolved by type, so the
 * order of the constructor parameters decides what is looked up.
 */
object ReportingFactory : (Scope, DefinitionParameters) -> ErrorReporter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ErrorReporter =
        ErrorReporter(scope.get(), scope.get(), scope.get(), scope.get())
}
