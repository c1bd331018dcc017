/*
 * Koin definition returning a SurveyService from its androidDefault factory, with both arguments
 * resolved from the scope by the type at each position.
 */
package com.elletra.app.base

import app.survey.SurveyService
import com.elletra.preferences.androidDefault
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreferencesDefinition : (Scope, DefinitionParameters) -> SurveyService {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SurveyService =
        SurveyService.androidDefault(scope.get(), scope.get())

}
