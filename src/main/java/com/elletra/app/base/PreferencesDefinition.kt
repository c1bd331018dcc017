package com.elletra.app.base

import app.survey.SurveyService
import com.elletra.preferences.createNpsSurveyService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a SurveyService via createNpsSurveyService. Its two dependencies are
 * resolved by type.
 */
object PreferencesDefinition : (Scope, DefinitionParameters) -> SurveyService {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SurveyService =
        SurveyService.createNpsSurveyService(scope.get(), scope.get())

}
