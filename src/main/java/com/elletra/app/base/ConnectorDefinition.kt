package com.elletra.app.base

import android.content.Context
import com.elletra.connector.ConnectorTypeService
import com.elletra.connector.createSelravelConnector
import com.elletra.selravel.SelravelClient2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object ConnectorDefinition : (Scope, DefinitionParameters) -> ConnectorTypeService {

    /**
     * Needs a Context and a SelravelClient2 in scope; parameters are ignored, so every call builds
     * from the same dependencies.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConnectorTypeService {
        val context: Context = scope.get()
        val data: SelravelClient2 = scope.get()
        return ConnectorTypeService.createSelravelConnector(context, data)
    }
}
