/*
 * Koin definition returning a UserDetailsService from its usingSelravel factory, with both
 * arguments resolved from the scope by the type at each position.
 */
package com.elletra.app.base

import app.survey.UserDetailsService
import app.survey.usingSelravel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceFactoryDefinition : (Scope, DefinitionParameters) -> UserDetailsService {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UserDetailsService =
        UserDetailsService.usingSelravel(scope.get(), scope.get())
}
