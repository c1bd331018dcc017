package com.elletra.app.base

import app.country.CountryService
import app.services.country.persik.usingPersik
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a CountryService through usingPersik. All four named arguments are
 * resolved from the scope by their declared types.
 */
object RegistrationServiceDefinition : (Scope, DefinitionParameters) -> CountryService {
    /**
     * Resolution fails if any of the four dependencies has no definition.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CountryService =
        CountryService.usingPersik(
            selravel = scope.get(),
            localeProvider = scope.get(),
            flagProvider = scope.get(),
            dialCodeFactory = scope.get()
        )
}
