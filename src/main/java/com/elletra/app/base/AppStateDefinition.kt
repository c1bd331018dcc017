/*
 * Koin definition that creates a new LocationTracker with no dependencies, ignoring both scope and
 * parameters.
 */
package com.elletra.app.base

import com.elletra.app.location.LocationTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppStateDefinition : (Scope, DefinitionParameters) -> LocationTracker {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LocationTracker()

}
