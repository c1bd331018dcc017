/*
 * Koin definition that returns the default DialCodeFactory, taking nothing from the scope or the
 * parameters.
 */
package com.elletra.app.base

import com.elletra.country.dialcode.DialCodeFactory
import com.elletra.country.dialcode.default
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DialCodeDefinition : (Scope, DefinitionParameters) -> DialCodeFactory {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DialCodeFactory.default()
}
