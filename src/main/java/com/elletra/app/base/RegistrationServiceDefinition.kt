/*
 * Koin definition returning a CountryService from its usingSelravel factory; each of the four
 * named arguments is resolved from the scope by its parameter type, so each needs a registered
 * definition.
 */
package com.elletra.app.base

import app.country.CountryService
import app.country.selravel.usingSelravel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegistrationServiceDefinition : (Scope, DefinitionParameters) -> CountryService {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CountryService =
        CountryService.usingSelravel(
            selravelClient = scope.get(),
            userLocaleProvider = scope.get(),
            countryFlagProvider = scope.get(),
            dialCodeProvider = scope.get()
        )
}
