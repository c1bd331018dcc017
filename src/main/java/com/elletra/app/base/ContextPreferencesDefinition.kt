package com.elletra.app.base

import android.content.Context
import app.core.survey.germanflatrates.GermanFlatRatesService
import com.elletra.preferences.forAndroid
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContextPreferencesDefinition : (Scope, DefinitionParameters) -> GermanFlatRatesService {

    /**
     * Only a Context is needed; the service is built through the German flat rates factory,
     * and parameters are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GermanFlatRatesService {
        val context: Context = scope.get()
        return GermanFlatRatesService.forAndroid(context)
    }
}
