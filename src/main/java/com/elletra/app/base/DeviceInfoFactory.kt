/*
 * Koin definition for TariffDescriber, whose context, price formatter and date-time displayer are
 * each resolved from the scope by the declared parameter type; parameters are ignored.
 */
package com.elletra.app.base

import com.elletra.app.feature.tariff.description.TariffDescriber
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeviceInfoFactory : (Scope, DefinitionParameters) -> TariffDescriber {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TariffDescriber =
        TariffDescriber(
            context = scope.get(), priceFormatterImpl = scope.get(),
            dateTimeDisplayer = scope.get()
        )
}
