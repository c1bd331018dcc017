/*
 * Koin definition that constructs a PicassoImageLoader with no arguments, so it needs nothing
 * registered in the scope; parameters are unused.
 */
package com.elletra.app.base

import com.elletra.app.feature.utils.image.PicassoImageLoader
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FeatureUtilsFactory : (Scope, DefinitionParameters) -> PicassoImageLoader {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PicassoImageLoader =
        PicassoImageLoader()
}
