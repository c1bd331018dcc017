package com.elletra.app.base

import com.elletra.app.feature.tariff.description.ErrorMessageTranslator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for ErrorMessageTranslator. Four positional dependencies are resolved by type, so the
 * order of the constructor parameters decides what is looked up.
 */
object ReportingFactory : (Scope, DefinitionParameters) -> ErrorMessageTranslator {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ErrorMessageTranslator =
        ErrorMessageTranslator(scope.get(), scope.get(), scope.get(), scope.get())
}
