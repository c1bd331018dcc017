/*
 * Creates OnboardingPreferences for Koin from the Android Context in the scope, through the
 * Android factory. The parameters are not read, and a missing Context makes resolution fail.
 */
package com.elletra.app.base

import android.content.Context
import com.elletra.app.feature.onboarding.OnboardingPreferences
import com.elletra.app.feature.onboarding.forAndroid
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OnboardingDefinition : (Scope, DefinitionParameters) -> OnboardingPreferences {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingPreferences {
        val context: Context = scope.get()
        return OnboardingPreferences.forAndroid(context)
    }
}
