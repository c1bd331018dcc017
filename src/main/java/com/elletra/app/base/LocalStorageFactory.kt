/*
 * Koin definition for ErrorMessageResolver, whose context argument is resolved from the scope by
 * type; the definition parameters are not read.
 */
package com.elletra.app.base

import com.elletra.app.common.ErrorMessageResolver
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalStorageFactory : (Scope, DefinitionParameters) -> ErrorMessageResolver {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ErrorMessageResolver =
        ErrorMessageResolver(context = scope.get())
}
