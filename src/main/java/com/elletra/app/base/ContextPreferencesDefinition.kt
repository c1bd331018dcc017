package com.elletra.app.base

import android.content.Context
import app.domain.survey.service.SurveyService
import com.elletra.preferences.createGermanFlatRatesService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object ContextPreferencesDefinition : (Scope, DefinitionParameters) -> SurveyService {

    /**
     * Only a Context is needed; the survey service is built through the German flat rates factory,
     * and parameters are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SurveyService {
        val context: Context = scope.get()
        return SurveyService.createGermanFlatRatesService(context)
    }
}
