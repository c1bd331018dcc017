package com.elletra.app.base

import android.content.Context
import com.elletra.connector.ConnectorTypeService
import com.elletra.connector.usingSelravelForAndroid
import com.elletra.selravel.SelravelClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConnectorDefinition : (Scope, DefinitionParameters) -> ConnectorTypeService {

    /**
     * Needs a Context and a SelravelClient in scope; parameters are ignored, so every call builds
     * from the same dependencies.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConnectorTypeService {
        val context: Context = scope.get()
        val data: SelravelClient = scope.get()
        return ConnectorTypeService.usingSelravelForAndroid(context, data)
    }
}
