/*
 * Supplies a CountryFlagProvider built by usingCountryFlagsIO. Nothing is taken from the scope or
 * the parameters, so the provider needs no other registrations.
 */
package com.elletra.app.base

import app.country.flags.CountryFlagProvider
import app.country.flags.usingCountryFlagsIO
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReferenceDataDefinition : (Scope, DefinitionParameters) -> CountryFlagProvider {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CountryFlagProvider.usingCountryFlagsIO()
}
