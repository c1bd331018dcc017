package com.elletra.app.base

import com.elletra.country.dialcode.DialCodeFactory
import com.elletra.country.dialcode.create
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object DialCodeDefinition : (Scope, DefinitionParameters) -> DialCodeFactory {

    /**
     * Has no dependencies; the scope and parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DialCodeFactory.create()
}
